/*
 * Reads, appends and deletes files, mostly inside directories that Context.getDir creates on
 * demand in private mode. The writing methods append to the end of a file. readFileBytes, and
 * loadBytes and readString through it, create an empty file when none exists, so a missing file
 * reads as an empty array rather than null. I/O failures are printed and turned into false or null
 * instead of thrown.
 */
package com.taobao.munion.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class FileUtils {

	// 删除文件夹和文件夹里面的文件
	  public static void deleteRecursive(File fileOrDirectory) {
	      if (fileOrDirectory!=null && fileOrDirectory.exists()) {
	    	  if(fileOrDirectory.isFile()){
	    		  fileOrDirectory.delete();
	    	  }else if(fileOrDirectory.isDirectory()){
	    		  File[] files = fileOrDirectory.listFiles();
	    		  for (int i = 0, count = files.length; i < count; i++) {
		              deleteRecursive(files[i]);
		          }
	    	  }
	    	  fileOrDirectory.delete();
	         
	      }
	      
	  }
	
	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(state);
	}
	
	public static boolean saveBytes(Context context, String dirName,
			String fileName, byte[] contents) {
		File dir = context.getDir(dirName, Context.MODE_PRIVATE);
		if (dir != null) {
			// Repeated calls with the same names add to the file rather than replace it.
			return appendBytes(dir, fileName, contents);
		}
		return false;
	}

	public static boolean appendBytes(File dir, String fileName,
			byte[] contents) {
		File file = new File(dir, fileName);
		RandomAccessFile outputStream = null;
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			outputStream = new RandomAccessFile(file, "rw");
			// Seeking to the current length makes the write land after any existing contents.
			outputStream.seek(file.length());
			outputStream.write(contents);
			outputStream.close();
			return true;
		} catch(FileNotFoundException e){
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
			if(outputStream!=null){
				try {
					outputStream.close();
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
			}
		}
		return false;
	}

	public static byte[] loadBytes(Context context, String dirName,
			String fileName) {
		File dir = context.getDir(dirName, Context.MODE_PRIVATE);
		if (dir != null) {
			return readFileBytes(dir, fileName);
		}
		return null;
	}

	public static byte[] readStream(InputStream in) {
		byte[] buffer = null;
		if (in != null) {
			BufferedInputStream bf = new BufferedInputStream(in);
			try {
				// The array is sized from available() and filled by one read call; the stream is
				// closed in every case.
				byte[] data = new byte[bf.available()];
				bf.read(data);
				buffer = data;
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if(bf!=null){
					try {
						bf.close();
					} catch ( IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return buffer;
	}

	public static byte[] readFileBytes(File dir, String fileName) {
		try {
			File file = new File(dir, fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			return readStream((new FileInputStream(file)));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch(IOException e){
			
		}
		return null;
	}
	
	public static String readString(Context context, String dirName,
			String fileName) {
		byte[] bytes = loadBytes(context, dirName, fileName);
		// Decodes with the platform default charset.
		return bytes!=null?new String(bytes):null;
	}
	
	/**
	 * Removes a single file or a whole directory tree inside the named private directory.
	 */
	public static void deleteFile(Context context, String dirName, String fileName) {
		File dir = context.getDir(dirName, Context.MODE_PRIVATE);
		if (dir != null) {
			deleteRecursive(new File(dir, fileName));
		}
		
	}
}
