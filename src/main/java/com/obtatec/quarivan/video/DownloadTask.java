/*
 * Downloads a zip archive over HTTP into a local file, resuming from a byte offset, then extracts
 * it into a video folder under the storage root. It reports progress, failure or success to the
 * owning Downloader. run sends a ranged GET and checks the response. It records the full length in
 * the owner's cache, then streams the body while updating a shared percentage under
 * Downloader.LOCK. Afterwards it unzips the archive and deletes it. It writes the owner's state,
 * percentage and stop flag, which other threads may read or set.
 */
package com.obtatec.quarivan.video;

import com.obtatec.quarivan.framework.settings.WeatherSettings;
import com.obtatec.framework.log.Logger;
import com.obtatec.framework.storage.MemoryMonitor;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadTask implements Runnable {
    /**
     * Carries url, path, startPosition and totalLength; totalLength is both the file offset to
     * write at and the running count of bytes received.
     */
    private DownloadInfo request;
    final Downloader owner;

    public DownloadTask(Downloader owner, DownloadInfo info) {
        this.owner = owner;
        request = info;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        RandomAccessFile file = null;
        InputStream stream = null;
        int responseCode = 0;
        try {
            URL url = new URL(request.url);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // The open-ended range asks for everything from startPosition onward; a server that
            // ignores it answers 200 with the whole body, which the code handles by truncating the
            // file.
            connection.addRequestProperty("Range", "bytes=" + request.startPosition + "-");
            connection.addRequestProperty("User-Agent", WeatherSettings.getImplName());
            connection.addRequestProperty("Content-Type", "application/zip");
            connection.setConnectTimeout(60000);
            connection.connect();

            try {
                // If reading the status throws, responseCode stays 0 and the request falls through
                // to the failure branch at the end.
                responseCode = connection.getResponseCode();
                Logger.verbose("Downloader", "responseCode = " + responseCode + 
                        "size " + request.startPosition + " lenght " + connection.getContentLength());
            } catch (IOException e) {
                Logger.verbose("Downloader", "e.toString() = " + e.toString());
            }
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
                // On a fresh download, a body under 5000 bytes is rejected, including an unknown
                // length of -1; the handlers below turn the exception into a reported failure.
                if (request.startPosition == 0
                        && connection.getContentLength() < 5000) {
                    throw new NetworkConfigException(request.url);
                }
                // Reaching this with length 0 is only possible when resuming, meaning nothing is
                // left to fetch; it returns without changing state or notifying anyone.
                if (connection.getContentLength() == 0) {
                    return;
                }
                // Once a length is cached it wins, because a 206 reply's Content-Length counts
                // only the remaining bytes. For example, if 10,000,000 is cached and the download
                // resumes at 4,000,000, the reply says 6,000,000 but 10,000,000 is kept.
                if (owner.cache.getVideoLength() != 0) {
                    owner.lastStartTime = owner.cache.getVideoLength();
                } else {
                    owner.lastStartTime = connection.getContentLength();
                    owner.cache.setVideoLength(owner.lastStartTime);
                }
                Logger.verbose("Downloader", "url = " + request.url);
                Logger.verbose("Downloader", "lenth = " + owner.lastStartTime + ",save path = " + request.path
                        + ",connection.getContentLength() = " + connection.getContentLength());
                // Mode "rwd" makes every write reach the storage device before returning.
                file = new RandomAccessFile(request.path, "rwd");
                // A 200 reply restarts the whole body, so earlier partial data is discarded and
                // writing begins at offset 0.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    request.totalLength = 0;
                    file.setLength(0);
                }
                file.seek(request.totalLength);
                stream = connection.getInputStream();
                final byte[] buffer = new byte[1024 * 4];
                int length = 0;
                while ((length = stream.read(buffer)) != -1) {
                    file.write(buffer, 0, length);
                    request.totalLength += length;
                    synchronized (Downloader.LOCK) {
                        // Whole percent of the full length; for example, 2,500,000 of 10,000,000
                        // bytes gives 25.
                        owner.retryCount = (int) (request.totalLength * 100 / owner.lastStartTime);
                        owner.notifyProgress(owner.retryCount, owner.userTriggered);
                        // The stop request is checked after every chunk and then cleared, so the
                        // next task starts unflagged; the partial file stays on disk and is closed
                        // in finally.
                        if(owner.stopped.get() ) {
                            Logger.verbose("Downloader", "networks change, stop now");
                            owner.state = DownloadState.WAITING;
                            owner.stopped.set(false);
                            owner.notifyFailed(owner.userTriggered, VideoError.NETWORK_ERROR);
                            return;
                        }
                    }
                }
                boolean unzip = ZipUtils.unzip(request.path, MemoryMonitor.getInstance().getRootPath() + File.separator + "video");
                Logger.verbose("Downloader", "download over!" + unzip);
                // A failed extraction deletes the archive so a later attempt starts fresh; if that
                // deletion fails, the failure is reported before the cache's success flag is
                // cleared.
                if (!unzip) {
                    if (request.path != null) {
                        File temp = new File(request.path);
                        if (temp.exists()) {
                            boolean delete = temp.delete();
                            if (!delete) {
                                owner.state = DownloadState.WAITING;
                                owner.notifyFailed(owner.userTriggered, VideoError.NETWORK_ERROR);
                                return;
                            }
                        }
                    }
                    owner.cache.setDownloadVideoSuccess(false);
                    owner.state = DownloadState.WAITING;
                    owner.notifyFailed(owner.userTriggered, VideoError.NETWORK_ERROR);
                } else {
                    owner.cache.setDownloadVideoSuccess(true);
                    Logger.verbose("Downloader", "download overllllllllllllllllll");
                    // DOWNLOADED is set before the archive is removed; if removal fails, the state
                    // falls back to WAITING and a failure is reported even though extraction
                    // succeeded.
                    owner.state = DownloadState.DOWNLOADED;
                    if (!new File(request.path).delete()) {
                        owner.state = DownloadState.WAITING;
                        owner.notifyFailed(owner.userTriggered, VideoError.NETWORK_ERROR);
                        return;
                    }
                    // Here notifyStarted is the success signal sent to listeners.
                    owner.notifyStarted(owner.userTriggered);
                }

            } else {
                owner.state = DownloadState.WAITING;
                owner.notifyFailed(owner.userTriggered, VideoError.NETWORK_ERROR);
            }
        } catch (FileNotFoundException e) {
            owner.state = DownloadState.WAITING;
            owner.notifyFailed(owner.userTriggered, VideoError.NETWORK_ERROR);
        } catch (IOException e) {
            owner.state = DownloadState.WAITING;
            owner.notifyFailed(owner.userTriggered, VideoError.NETWORK_ERROR);
        } catch (Exception e) {
            Logger.debug("Downloader", "mProgressBar ---------", e);
            owner.state = DownloadState.WAITING;
            owner.notifyFailed(owner.userTriggered, VideoError.NETWORK_ERROR);
        } finally {
            // All three resources share one try, so if an earlier close throws, the later ones are
            // skipped.
            try {
                if (stream != null) {
                    stream.close();
                }
                if (file != null) {
                    file.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
