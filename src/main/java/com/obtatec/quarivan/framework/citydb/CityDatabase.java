/*
 * Gives the app read access to a bundled SQLite file of provinces and cities. When the class is
 * first initialized, a static block copies a raw resource to a storage path, tries once more if
 * that fails, and records success in the default shared preferences. The constructor, reached
 * through getInstance and the holder, opens the file only after that step. Each query method runs
 * a cursor over the citys or provices table, mostly reads columns by fixed position, often passes
 * names through LocalizedNameManager, and closes the cursor in finally. Errors are swallowed: list
 * methods return whatever they collected so far, and lookups return null, an empty string or their
 * input.
 */
package com.obtatec.quarivan.framework.citydb;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.cities.LocalizedNameManager;
import com.obtatec.quarivan.business.positions.PositionEntry;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.storage.StorageManagerProxy;
import com.obtatec.framework.util.FileUtils;
import com.obtatec.framework.util.StringUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 城市数据库
 */
public final class CityDatabase implements AppComponents {

	private static final String TAG = "CitiesDatabaseBrowser";

	private static final String DATABASE_NAME = "citysofweather.db";
	/**
	 * Read once during class initialization, so databasePath is fixed for the life of the process.
	 */
	private static final String URL = StorageManagerProxy.getInstance().getStoragePath();;
	/**
	 * Both the copy step and the constructor use this one path.
	 */
	public static final String databasePath = URL + File.separator + DATABASE_NAME;
	/**
	 * prepareDatabase sets this preference flag to true, and nothing in this class sets it back.
	 */
	private static final String COPY_SUCCESS_KEY = "copy_sucess";
	private SQLiteDatabase database = null;
	/**
	 * The static block below runs after this initializer in textual order and overwrites it.
	 * getDbVersion returns null while it is false.
	 */
	private static boolean databaseCopied = false;

	CityDatabase(final Context context) {
		// CREATE_IF_NECESSARY creates an empty file when no copy exists. Queries on that file then
		// fail on the missing tables, and each method falls back to its error result.
		database = SQLiteDatabase
				.openDatabase(databasePath,
						null,
						SQLiteDatabase.NO_LOCALIZED_COLLATORS
								| SQLiteDatabase.CREATE_IF_NECESSARY);
	}

	public static CityDatabase getInstance() {
		// Reaching this method has already initialized CityDatabase, so the static copy step is
		// finished before the holder builds the instance.
		return CityDatabaseHolder.INSTANCE;
	}

	// 把raw中的数据库文件拷贝到数据库路径下
	private static boolean copyRawDatabase() {
		boolean copySuccess = false;
		try {
			InputStream is = AppComponents.APP_CONTEXT.getResources()
					.openRawResource(R.raw.citysofweather);
			// The result is what writeStream reports. Any exception from opening the resource or
			// writing the file becomes false below.
			copySuccess = FileUtils.writeStream(databasePath, is);
		} catch (Exception e) {
			copySuccess = false;
		}
		return copySuccess;

	}

	/*
	 * 数据库文件不存在、过小或未标记拷贝成功时，删除旧文件并重新拷贝。
	 */
	private static boolean prepareDatabase(final Context context) {
		boolean copySuccess = true;
		boolean tempCopySuccess = true;
		
		try {
			SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(context);
			// 若城市数据库未拷贝
			File dbFile = new File(databasePath);

			// A recopy happens when the file is missing, is 102400 bytes (100 KiB) or smaller, or
			// the flag is not yet true. For example, a 50000-byte leftover from an interrupted
			// copy fails the size test and is replaced.
			if (!dbFile.exists() || dbFile.length() <= 102400 || !sp.getBoolean(COPY_SUCCESS_KEY, false)) {
			
				// The old file is deleted before copying. If the delete fails, no copy is
				// attempted.
				if (dbFile.exists()) {
					tempCopySuccess = dbFile.delete();
				}
				if (tempCopySuccess) {
					tempCopySuccess = copyRawDatabase();
					copySuccess = tempCopySuccess;
					if (tempCopySuccess) {
						// 将拷贝的标志设定为成功
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putBoolean(COPY_SUCCESS_KEY, true);
                        // commit writes the flag synchronously, before the static block finishes.
                        editor.commit();
                    }
                } else {
                    // A failed delete reports false here; a failed copy reports false
                    // above, so the caller retries in both cases.
                    copySuccess = false;
				}

			}
		} catch (Exception e) {
			// Removing the partial file lets the retry, or the next launch, start again from the
			// copy step.
			File dbFile = new File(databasePath);
			if (dbFile.exists()) {
				dbFile.delete();
			}
			copySuccess = false;
		}
		return copySuccess;
	}

	static {
		// 失败时再尝试一次
		if (prepareDatabase(AppComponents.APP_CONTEXT)) {
			databaseCopied = true;
		} else {
			// This second call is the only retry, and its result alone decides databaseCopied.
			databaseCopied = prepareDatabase(AppComponents.APP_CONTEXT);
		}
	}

	public void release() {
	}

	/**
	 * Exact match on the hanzi column, called by searchCities once for each localized key. Each
	 * row becomes a map keyed by column name.
	 */
	private ArrayList findCitiesByName(final String nameKey) {
		Cursor cursor = null;
		ArrayList queryResult = new ArrayList();

		if (database != null) {
			Map hashmap;

			String[] params = { nameKey };
			try {
				// A null column list selects every column, so positions 1 to 5 follow the order in
				// CityColumns: 1 cityid, 2 hanzi, 3 pinyin, 4 shortpinyin, 5 proviceid.
				cursor = database.query("citys", null, "hanzi=?", params, null,
						null, null);
				cursor.moveToFirst();

				// On an empty cursor, isAfterLast is already true, so the loop body never runs and
				// the list stays empty.
				while (!cursor.isAfterLast()) {
					hashmap = new HashMap();
					hashmap.put("proviceid", cursor.getString(5));
					hashmap.put("hanzi", LocalizedNameManager.getInstance().translateCityForDisplay(cursor.getString(2)));
					hashmap.put("pinyin", cursor.getString(3));
					hashmap.put("shortpinyin", cursor.getString(4));
					hashmap.put("cityid", cursor.getString(1));
					queryResult.add(hashmap);
					cursor.moveToNext();
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return queryResult;
	}

	/**
	 * 获取数据库中的热门城市
	 * 
	 * @return ArrayList
	 */
	public ArrayList getHotCities() {
		Cursor cursor = null;
		ArrayList hotCities = new ArrayList();

		if (database != null) {
			Map hashmap;
			String[] params = { "1" };

			try {
				// Rows arrive sorted by hotSort from highest to lowest. Each map holds only cityid
				// and hanzi.
				cursor = database.query("citys", null, "ishot=?", params, null, null, "hotSort DESC");
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					hashmap = new HashMap();
					hashmap.put("cityid", cursor.getString(1));
					hashmap.put("hanzi", LocalizedNameManager.getInstance().translateCityForDisplay(cursor.getString(2)));
					hotCities.add(hashmap);
					cursor.moveToNext();
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return hotCities;
	}

	/**
	 * 获取数据库中所有的省份
	 * 
	 * @return ArrayList
	 */
	public ArrayList getProvinces() {
		Cursor cursor = null;
		ArrayList provinces = new ArrayList();
		if (database != null) {
			Map hashmap;
			
			try {
				// Reads the whole provices table by the positions in ProvinceColumns, and
				// translates names with translateName rather than the city translation.
				cursor = database.query("provices", null, null, null, null,
						null, null);
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					hashmap = new HashMap();
					hashmap.put("proviceid", cursor.getString(1));
					hashmap.put("hanzi", LocalizedNameManager.getInstance().translateName(cursor.getString(2)));
					hashmap.put("pinyin", cursor.getString(3));
					hashmap.put("shortpinyin", cursor.getString(4));
					provinces.add(hashmap);
					cursor.moveToNext();
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return provinces;
	}

	/**
	 * 获取数据库版本
	 * 
	 * @return 数据库版本，失败返回null
	 */
	public String getDbVersion() {
		Cursor cursor = null;
		// If both copy attempts failed, this returns null whatever file the constructor opened.
		if (!databaseCopied || database == null) {
			return null;
		}
		String dbVersion = null;

		try {
			// Only the row with _id 0 is read, and its version column is located by name instead
			// of by position.
			cursor = database.query("dbversion", null, "_id=?",
					new String[] { "0" }, null, null, null);
			if ((cursor != null) && cursor.moveToFirst()) {
				final int dbVersionIndex = cursor
						.getColumnIndex("dbversion");
				dbVersion = cursor.getString(dbVersionIndex);
			}
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return dbVersion;
	}

	/**
	 * Returns city unchanged when its name occurs once in citys. When several rows share the name,
	 * it appends "(province)", for example "X(P)". It returns an empty string when there is no
	 * database or an exception occurs.
	 */
	public String getCityDisplayName(final String city, String provinceId) {
		Cursor cursor = null;

		String cityName = city;
		if (database != null) {
			try {
				// The search uses the saved-name translation, but the suffix is added to the
				// original city string.
				final String nameToSearch = LocalizedNameManager.getInstance().translateSavedCityName(city);
				String[] params = { nameToSearch };
				cursor = database.query("citys", null, "hanzi=?", params,
						null, null, null);
				if (cursor.getCount() > 1) { // same one city on db more than one,add province to avoid confusion

					try {
						// A provinceId that parses as an integer, such as "12", is replaced by
						// that province's translated name. A non-numeric value makes valueOf throw
						// and is kept as a name.
						Integer.valueOf(provinceId);
						provinceId = CityDatabase.getInstance()
								.getProvinceNameById(provinceId);
					} catch (Exception e) {
					}
					// A null name from the id lookup makes this line throw, and the outer catch
					// then returns an empty string.
					provinceId = provinceId.replace(",", "");

					String province = LocalizedNameManager.getInstance().translateProvince(provinceId);

					cityName += "(" + province + ")";
				}
			} catch (Exception e) {
				cityName = "";
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		} else {
			cityName = "";
		}
		return cityName;

	}

	/**
	 * 获取城市ID
	 * 
	 * @param province
	 * @param city
	 * @return 城市ID
	 */
	public String getCityId(final String province, final String city) {
		Cursor cursor = null;
		String cityId = null;
		String proviceId = null;

		if (database != null) {
			try {
				// Only the first two characters are used as a prefix, so "ABCD" becomes "AB%". A
				// shorter string throws, which leaves proviceId null for the next query.
				String[] provinceParam = { province.substring(0, 2) + "%" };
				cursor = database.query("provices", null, "hanzi like ?",
						provinceParam, null, null, null);
				cursor.moveToFirst();
				// Only the first matching province row is read.
				while (!cursor.isAfterLast()) {
					proviceId = cursor.getString(1);
					break;
				}
			} catch (Exception e) {
				cityId = null;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

			try {
				// The city must match both the province id found above and the exact hanzi. The
				// first row's cityid is taken.
				String[] cityParam = { proviceId, city };
				cursor = database.query("citys", null,
						"proviceid=? and hanzi=?", cityParam, null, null, null);
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					cityId = cursor.getString(1);
					break;
				}
			} catch (Exception e) {
				cityId = null;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		return cityId;
	}

	/**
	 * 获取City ID。先查出省份下所有的城市，再根据传入的城市名是否以该城市名开头来判断是否匹配。
	 * 
	 * @param province
	 * @param city
	 * @return 城市ID，未找到返回null
	 */
	public String findCityIdInProvince(final String province, final String city) {
		Cursor cursor = null;
		String cityId = null;
		String proviceId = null;

		if (database != null) {
			try {
				String[] provinceParam = { province.substring(0, 2) + "%" };
				cursor = database.query("provices", null, "hanzi like ?", provinceParam, null, null, null);
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					proviceId = cursor.getString(1);
					break;
				}
			} catch (Exception e) {
				cityId = null;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
			try {
				String[] cityParam = { proviceId };
				cursor = database.query("citys", null, "proviceid=?",
						cityParam, null, null, null);
				cursor.moveToFirst();
				String hanZi = null;
				while (!cursor.isAfterLast()) {
					hanZi = cursor.getString(2);
					// Prefix test against the stored name: a city "Foo District" matches a row
					// whose hanzi is "Foo". The first match in cursor order that has a non-null id
					// ends the scan.
					if (hanZi != null && city.startsWith(hanZi)) {
						cityId = cursor.getString(1);
						if (cityId != null) {
							break;
						}
					}
					cursor.moveToNext();
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return cityId;
	}

	/**
	 * 根据城市名和省份名查找城市ID
	 * 
	 * @param query
	 * @return 找到时返回带城市ID的城市信息，否则返回null
	 */
	public PositionEntry lookupCity(final PositionEntry query) {
		Cursor cityCursor = null;
		String proviceId = null;
		PositionEntry city = null;

		if (query == null) {
			return city;
		}
		city = new PositionEntry();
		if (database != null) {
			try {
				// The name may occur anywhere inside hanzi, so several cities can be tried. The
				// first whose province matches wins.
				String[] cityParam = { "%" + query.cityName + "%" };
				cityCursor = database.query("citys", null, "hanzi like ?",
						cityParam, null, null, null);
				cityCursor.moveToFirst();
				while (!cityCursor.isAfterLast()) {
					proviceId = cityCursor.getString(5);
					// getProvinceNameById returns the translated name, so query.provinceName must
					// be in that same form. A null result makes equals throw, which ends the scan.
					String provinceTmp = getProvinceNameById(proviceId);
					if (provinceTmp.equals(query.provinceName)) {
						city.cityName = query.cityName;
						city.provinceName = query.provinceName;
						city.detail = cityCursor.getString(1);
						// detail carries the cityid, while the names are copied from the query.
						// Returning inside try still runs finally, so the cursor is closed.
						return city;
					}
					cityCursor.moveToNext();
				}
			} catch (Exception e) {
			} finally {
				if (cityCursor != null) {
					cityCursor.close();
				}
			}
		}
		// Also returns null when no row matched, even though query was not null.
		return null;
	}

	/**
	 * 通过省份汉字名或拼音获取省份缩写拼音
	 * 
	 * @param nameKey
	 * @return
	 */
	public String getProvinceShortPinyin(final String nameKey) {
		String shortPinyin = null;
		if (database != null) {
			// The key is bound to both placeholders so that one query matches either hanzi or
			// pinyin.
			String[] params = { nameKey, nameKey };
			Cursor cursor = null;
			try {
				cursor = database.query("provices", null, "hanzi=? or pinyin=?", params, null, null, null);
				cursor.moveToFirst();

				if (!cursor.isAfterLast()) {
					shortPinyin = cursor.getString(4);
				}

			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return shortPinyin;
	}

	/**
	 * 根据省份ID查出该省份下的所有城市的信息
	 * 
	 * @param nameKey
	 * @return ArrayList
	 */
	public ArrayList getCitiesByProvince(final String nameKey) {
		Cursor cursor = null;
		ArrayList cities = new ArrayList();
		Map hashmap;
		
		if (database != null) {
			String[] params = { nameKey };
			try {
				// nameKey is bound as a province id. Each row maps the same keys as
				// findCitiesByName.
				cursor = database.query("citys", null, "proviceid=?", params, null, null, null);
				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {
					hashmap = new HashMap();
					hashmap.put("proviceid", cursor.getString(5));
					hashmap.put("hanzi", LocalizedNameManager.getInstance().translateCityForDisplay(cursor.getString(2)));
					hashmap.put("pinyin", cursor.getString(3));
					hashmap.put("shortpinyin", cursor.getString(4));
					hashmap.put("cityid", cursor.getString(1));
					cities.add(hashmap);
					cursor.moveToNext();
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return cities;
	}

	/**
	 * 根据输入的关键字搜索城市信息
	 * 
	 * @param nameKey
	 * @return
	 */
	public ArrayList searchCities(final String nameKey) {
		Cursor cursor = null;
		Map hashmap;
		ArrayList cityAndProvincePassClient = new ArrayList();

		if (database != null) {
			// First stage: exact matches for each key from findCityKeys. Each later stage has its
			// own try, so a failure in one stage keeps the earlier results.
			final ArrayList cityNameKeys = LocalizedNameManager.getInstance().findCityKeys(nameKey);

			if (cityNameKeys != null) {
				for (int i = 0; i < cityNameKeys.size(); i++) {
					cityAndProvincePassClient.addAll(findCitiesByName((String)cityNameKeys.get(i)));
				}
			}

			try {
				// Second stage: hanzi contains the key, while pinyin and shortpinyin must start
				// with it; for example, "ab" binds "%ab%", "ab%", "ab%". A city found in several
				// stages appears more than once in the result.
				String[] cityParam = { "%" + nameKey + "%", nameKey + "%",
						nameKey + "%" };
				cursor = database
						.query("citys", null,
								"hanzi like ? or pinyin like ? or shortpinyin like ?",
								cityParam, null, null, null);
				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {
					hashmap = new HashMap();
					hashmap.put("proviceid", cursor.getString(5));
					hashmap.put("hanzi", LocalizedNameManager.getInstance().translateCityForDisplay(cursor.getString(2)));
					hashmap.put("pinyin", cursor.getString(3));
					hashmap.put("shortpinyin", cursor.getString(4));
					hashmap.put("cityid", cursor.getString(1));
					cityAndProvincePassClient.add(hashmap);
					cursor.moveToNext();
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

			try {
				String[] provinceParam = { "%" + nameKey + "%", nameKey + "%",
						nameKey + "%" };
				cursor = database
						.query("provices", null,
								"hanzi like ? or pinyin like ? or shortpinyin like ?",
								provinceParam, null, null, null);
				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {
					// Third stage: every city of each matching province is appended.
					// getCitiesByProvince opens its own cursor while this one is still open.
					final ArrayList<Map<String, String>> tmpCityList = getCitiesByProvince(cursor
							.getString(1));
					for (Map<String, String> tmpCity : tmpCityList) {
						cityAndProvincePassClient.add(tmpCity);
					}
					cursor.moveToNext();
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

		}
		return cityAndProvincePassClient;
	}

	/**
	 * 根据省份ID返回省份汉字
	 * 
	 * @param provinceId
	 * @return 失败返回null
	 */
	public String getProvinceNameById(final String provinceId) {
		String provinceName = null;
		if (database != null) {
			String[] params = { provinceId };
			Cursor cursor = null;
			try {
				cursor = database.query("provices", null, "proviceid=?",
						params, null, null, null);
				cursor.moveToFirst();
				
				if (!cursor.isAfterLast()) {
					// Unlike getProvinceNameByShortPinyin, this method passes the name through
					// translateName.
					provinceName = LocalizedNameManager.getInstance().translateName(cursor.getString(2));
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return provinceName;
	}

	/**
	 * 根据省份汉字返回省份缩写
	 * 
	 * @param provinceName
	 *            省份汉字
	 * @return 成功时，返回短拼音名称。 失败是返回null
	 */
	public String getProvinceShortPinyinByName(final String provinceName) {
		String shortPinyin = null;
		if (database != null) {
			String[] params = { provinceName };
			Cursor cursor = null;
			try {
				// Matches hanzi only, whereas getProvinceShortPinyin also accepts a pinyin key.
				cursor = database.query("provices", null, "hanzi=?", params,
						null, null, null);
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					shortPinyin = cursor.getString(4);
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		return shortPinyin;
	}

	/**
	 * Returns the pinyin (position 3) of the first provices row whose hanzi equals provinceName,
	 * or null.
	 */
	public String getProvincePinyin(final String provinceName) {
		String pinyin = null;
		if (database != null) {
			String[] params = { provinceName };
			Cursor cursor = null;
			try {
				cursor = database.query("provices", null, "hanzi=?", params,
						null, null, null);
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					pinyin = cursor.getString(3);
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return pinyin;
	}

	/**
	 * Returns the pinyin of the first citys row with this exact hanzi. When several cities share
	 * the name, only the first in cursor order is seen.
	 */
	public String getCityPinyin(final String cityName) {
		Cursor cursor = null;
		String pinyin = null;

		if (database != null) {
			try {
				String[] params = { cityName };

				cursor = database.query("citys", null, "hanzi=?", params, null, null, null);
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					pinyin = cursor.getString(3);
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return pinyin;
	}

	/**
	 * Returns the raw, untranslated province hanzi for a short pinyin. Falls back to the input
	 * when there is no database, no row or an exception.
	 */
	public String getProvinceNameByShortPinyin(final String shortProvincePinyin) {
		Cursor cursor = null;
		String pinyin = shortProvincePinyin;

		if (database != null) {
			try {
				String[] params = { shortProvincePinyin };
				cursor = database.query("provices", null, "shortpinyin=?", params, null, null, null);
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					pinyin = cursor.getString(2);
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return pinyin;
	}

	/**
	 * 根据城市拼音或者城市ID查出的城市的中文名称。
	 * 城市ID非空且全部为数字时按城市ID查询，否则按拼音查询。
	 * 
	 * @param cityPinyin
	 * @param cityID
	 * @return
	 */
	public String getCityNameByIdOrPinyin(final String cityPinyin,
			final String cityID) {
		String cityName = cityPinyin;
		Cursor cursor = null;
		String[] params = null;
		String condition = null;

		if (database != null) {
			try {
				// The id path is taken only for a non-empty cityID made entirely of digits: "101"
				// queries cityid, while "10a" falls back to pinyin.
				if (!StringUtils.isNotEmpty(cityID)) {
					// 传进来的参数为拼音
					condition = "pinyin=?";
					params = new String[] { cityPinyin };
				} else {
					if (cityID.matches("^[0-9]*")) {// 判断城市ID是否全部为数字
						condition = "cityid=?";
						params = new String[] { cityID };
					} else {
						condition = "pinyin=?";
						params = new String[] { cityPinyin };
					}
				}
				cursor = database.query("citys", null, condition, params, null,
						null, null);
				cursor.moveToFirst();
				// With no match or an error, cityPinyin is returned unchanged instead of a hanzi
				// name.
				if (!cursor.isAfterLast()) {
					cityName = cursor.getString(2);
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return cityName;
	}

	
}
