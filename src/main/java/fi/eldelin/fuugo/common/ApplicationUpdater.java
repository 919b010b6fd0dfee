package fi.eldelin.fuugo.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import fi.eldelin.ce.ContentEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;

public class ApplicationUpdater {

	private ExecutorService executor = null;
	private Future updateTask = null;
	
	VersionInfo updateInfo = null;
	UpdateState updateState = UpdateState.STATE_UPDATE_NOT_AVAILABLE;
	
	public enum UpdateSource {
		AXEL_UPDATE_SERVER,
		ANDROID_MARKET
	}
	
	public static class VersionInfo {
		int versionCode = -1;
		String versionName = "";
		String link = null;
		String filePath = "";
		
		public final String getLink() {
	        return link;
	    }
		
		@Override
		public String toString() {
			return Integer.toString(versionCode);
		}
	}

	/**
	 * Callback notified about update check status.
	 */
	public interface UpdateCheckListener {

		/**
		 * This method is called when an update is available.
		 * @param updateInfo information of the available update
		 * @param updateSource where the update can be downloaded from
		 */
		void onUpdateAvailable(VersionInfo updateInfo, UpdateSource updateSource);
		
		/**
		 * This method is called when no update is available.
		 */
		void onNoUpdate();
		
		/**
		 * This method is called if the check fails.
		 */
		void onCheckFailed();
	}
	
	
	
	/**
	 * The callback is notified about the status of the update.
	 *
	 */
	public interface UpdateDownloadListener {
		
		/**
		 * Notify download progress, this method can be called multiple types.
		 * @param downloadProgressPercent
		 */
		void onProgress(int downloadProgressPercent);
		
		/**
		 * Notify that the download has finished successfully.
		 */
		void onDownloadFinished();
		
		/**
		 * Notify that the download has failed.
		 */
		void onDownloadFailed();
	}

	/**
	 * Constructs the updater.
	 */
	public ApplicationUpdater() {
	}

	/**
	 * Checks asynchronously for available update. This is relatively cheap operation, it 
	 * parses an XML file. 
	 * @param updateListener callback for notify when the check ends
	 */
	public final void checkForUpdate(final UpdateCheckListener updateListener) {
		submitTask(new UpdateCheckTask(this, updateListener));
	}
	
	

	/**
	 * Initiates update download. This starts an asynchronous operation which can take long 
	 * time to complete.
	 * @param progressListener callback for notifying the progress and failure of the task
	 */
	public final void downloadUpdate(final UpdateDownloadListener progressListener) {
		if (updateState != UpdateState.STATE_UPDATE_AVAILABLE_AT_UPDATE_SERVER) {
			throw new IllegalStateException("Cannot download update: " + updateState);
		}
		submitTask(new UpdateDownloadTask(this, progressListener));
	}

	/**
	 * Installs a downloaded update. The package installer is started for the downloaded 
	 * package, then the current activity is finished and the app is closed by force. 
	 */
	public final void installUpdate() {
		if (updateState != UpdateState.STATE_UPDATE_DOWNLOADED) {
			throw new IllegalStateException("Cannot install update: " + updateState);
		}
		App.registerBroadcastListener();
		ContentEngine.getInstance().close();
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.fromFile(new File(ApplicationUpdater.getDownloadedVersion().filePath)), "application/vnd.android.package-archive");
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		App.getContext().startActivity(i);
		Activity activity = App.getCurrentActivity(); 
		if (activity != null) {
			activity.finish();
		}
		android.os.Process.killProcess(android.os.Process.myPid());
	}


	/**
	 * Cancels any outstanding request, and/or download. 
	 */
	public final void cancelUpdate() {
		if (updateTask != null) {
			updateTask.cancel(true);
		}
	}
	
	/**
	 * Removes any downloaded upgrade package.
	 */
	public final void discardDownload() {
		if (executor != null) {
			executor.shutdown();
			executor = null;
		}
		final ApplicationUpdater.VersionInfo downloadedApkVersion = ApplicationUpdater.getDownloadedVersion();
		if (downloadedApkVersion != null) {
			new File(downloadedApkVersion.filePath).delete();
			saveDownloadInfo(null, 0);
		}
	}

	
	
	
	// INTERNAL METHODS 

	/*
	 * Fetches the update info from the server, compares it to the installed and downloaded 
	 * versions and notifies the listener.
	 */
	static void doCheckForUpdate(final ApplicationUpdater updater, final UpdateCheckListener listener) {
		try {
			final VersionInfo installedVersion = getInstalledVersion();
			final VersionInfo serverVersion = new VersionInfo();
			final NamedNodeMap attributes = updater.fetchUpdateInfo("android/arm/" + ContentEngine.getVersion().getVariant())
					.getDocumentElement().getElementsByTagName("package").item(0).getAttributes();
			serverVersion.versionCode = Integer.parseInt(attributes.getNamedItem("versionCode").getNodeValue());
			serverVersion.versionName = attributes.getNamedItem("versionName").getNodeValue();
			serverVersion.link = attributes.getNamedItem("link").getNodeValue();
			final VersionInfo downloadedVersion = getDownloadedVersion();
			if (downloadedVersion != null && downloadedVersion.versionCode != serverVersion.versionCode) {
				// the downloaded package is outdated
				new File(downloadedVersion.filePath).delete();
				saveDownloadInfo(null, 0);
			}
			if (serverVersion.versionCode > installedVersion.versionCode) {
				updater.updateInfo = serverVersion;
				UpdateSource source;
				if (serverVersion.link.toString().contains("market://")) {
					source = UpdateSource.ANDROID_MARKET;
				} else {
					source = UpdateSource.AXEL_UPDATE_SERVER;
				}
				if (source == UpdateSource.AXEL_UPDATE_SERVER) {
					updater.updateState = UpdateState.STATE_UPDATE_AVAILABLE_AT_UPDATE_SERVER;
				} else if (source == UpdateSource.ANDROID_MARKET) {
					updater.updateState = UpdateState.STATE_UPDATE_AVAILABLE_AT_ANDROID_MARKET;
				}
				listener.onUpdateAvailable(serverVersion, source);
			} else {
				updater.updateInfo = null;
				updater.updateState = UpdateState.STATE_UPDATE_NOT_AVAILABLE;
				listener.onNoUpdate();
				if (downloadedVersion != null) {
					new File(downloadedVersion.filePath).delete();
					saveDownloadInfo(null, 0);
				}
			}
		} catch (Exception e) {
			updater.updateInfo = null;
			updater.updateState = UpdateState.STATE_UPDATE_NOT_AVAILABLE;
			listener.onCheckFailed();
		}
	}

	/*
	 * Downloads the available update into the application files directory, resuming a 
	 * partial download when possible.
	 */
	static void doDownloadUpdate(final ApplicationUpdater updater, final UpdateDownloadListener listener) {
		try {
			int lastProgress = 0;
			final String link = updater.updateInfo.link;
			final String fileName = link.substring(link.lastIndexOf('/') + 1);
			final String filePath = String.valueOf(App.getInstance().getFilesDir()) + File.separator + fileName;
			final File file = new File(filePath);
			saveDownloadInfo(filePath, updater.updateInfo.versionCode);
			long downloaded;
			if (file.exists()) {
				final int totalLength = openHeadConnection(link).getContentLength();
				downloaded = file.length();
				if (downloaded == totalLength) {
					updater.updateState = UpdateState.STATE_UPDATE_DOWNLOADED;
					listener.onProgress(100);
					listener.onDownloadFinished();
					return;
				}
				if (totalLength >= 0 && downloaded > totalLength) {
					new File(filePath).delete();
					downloaded = 0L;
				}
			} else {
				downloaded = 0L;
			}
			HttpURLConnection httpConn = null;
			InputStream in = null;
			FileOutputStream out = null;
			try {
				httpConn = openRangeConnection(link, downloaded);
				if (downloaded > 0L && httpConn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
					// the server sent the whole file, start over
					downloaded = 0L;
				}
				// MODE_PRIVATE (the platform refuses MODE_WORLD_READABLE), plus MODE_APPEND when resuming
				final int mode = downloaded > 0L ? 32768 : 0;
				out = App.getContext().openFileOutput(fileName, mode);
				in = httpConn.getInputStream();
				final int contentLength = httpConn.getContentLength();
				final long totalLength = contentLength < 0 ? -1L : downloaded + contentLength;
				final byte[] buffer = new byte[20480];
				while (true) {
					final int read = in.read(buffer);
					if (read <= 0) {
						break;
					}
					out.write(buffer, 0, read);
					downloaded += (long) read;
					if (Thread.currentThread().isInterrupted()) {
						return;
					}
					if (totalLength > 0L) {
						final int progress = (int) ((float) downloaded / totalLength * 100.0F);
						if (progress != lastProgress) {
							listener.onProgress(progress);
						}
						lastProgress = progress;
					}
				}
			} finally {
				try {
					if (in != null) {
						in.close();
					}
				} finally {
					if (out != null) {
						out.close();
					}
					if (httpConn != null) {
						httpConn.disconnect();
					}
				}
			}
			updater.updateState = UpdateState.STATE_UPDATE_DOWNLOADED;
			listener.onDownloadFinished();
		} catch (Exception e) {
			updater.updateInfo = null;
			updater.updateState = UpdateState.STATE_UPDATE_NOT_AVAILABLE;
			listener.onDownloadFailed();
		}
	}

	static HttpURLConnection openHeadConnection(final String urlStr) throws AppException {
		try {
            HttpURLConnection httpConn = (HttpURLConnection) new URL(urlStr).openConnection();
            httpConn.setRequestMethod("HEAD");
            return httpConn;
        } catch (Exception e) {
            throw new AppException("HTTP HEAD request failed: " + urlStr, e);
        }
	}

	/*
	 * Returns a connection with HTTP range to continue downloading the file from given 
	 * offset.
	 * @param urlStr Url of the resource to be downloade
     * @param offset Offset to download from
	 * @return HttpURLConnection Connection to the server supporting HTTP byte ranges
	 * @throws AppException 
	 */
	private static HttpURLConnection openRangeConnection(final String urlStr, long offset) throws AppException {
        try {
            HttpURLConnection httpConn = (HttpURLConnection) new URL(urlStr).openConnection();
            httpConn.setRequestProperty("Range", "bytes=" + offset + "-");
            httpConn.connect();
            if ((httpConn.getResponseCode() / 100) != 2) {
                httpConn.disconnect();
                throw new AppException("HTTP GET request failed: " + urlStr + " response code=" + httpConn.getResponseCode());
            }
            return httpConn;
        } catch (Exception e) {
            throw new AppException("HTTP GET request failed: " + urlStr, e);
        }
    }
	
	/**
	 * Returns an XML document describing the update data.
	 * @param updateServerPrefix url prefix (branch used for update) to fetch an product and branch specific xml file from
	 * @throws AppException 
	 */
	private Document fetchUpdateInfo(final String updateServerPrefix) throws AppException {
		final Document doc;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			StringBuilder sb = new StringBuilder();
			sb.append("http://update1.updates.example/");
			sb.append(updateServerPrefix);
			sb.append("/update.xml?uuid=");
			String installId = readPreference("installId");
			if (installId == null) {
				installId = UUID.randomUUID().toString();
				writePreference("installId", installId);
			}
			sb.append(installId);
			final URL url = new URL(sb.toString());
			doc = db.parse(url.openStream());
		} catch (Exception e) {
			throw new AppException(e);
		}
		return doc;
	}
	

	

	private static void saveDownloadInfo(final String filename, final int versionCode) {
		writePreference("updateFilename", filename);
		writePreference("updateVersionCode", Integer.toString(versionCode));
	}
	
	private static void writePreference(String key, String value) {
		final SharedPreferences pref = App.getContext().getSharedPreferences("fuugo", Context.MODE_PRIVATE);
		final SharedPreferences.Editor edit = pref.edit();
		if (value != null) {
			edit.putString(key, value);
		} else {
			edit.remove(key);
		}
		edit.commit();
	}

	private void submitTask(final Runnable task) {
		if (executor == null) {
			executor = Executors.newFixedThreadPool(1);
		}
		updateTask = executor.submit(task);
	}
	
	
	/**
	 * Returns the version of this application.
	 * @return version
	 */
	static VersionInfo getInstalledVersion() {
		final Context context = App.getContext();
		final VersionInfo version = new VersionInfo();
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version.versionCode = pInfo.versionCode;
			version.versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return version;
	}
	
	static VersionInfo getDownloadedVersion() {
		final VersionInfo version = new VersionInfo();
		final String versionCodeStr = readPreference("updateVersionCode");
		final String filenameStr = readPreference("updateFilename");
		
		if (filenameStr == null) {
			return null;
		}
		version.filePath = filenameStr;
		if (versionCodeStr != null) {
			version.versionCode = Integer.parseInt(versionCodeStr);
		}
		return version;
	}
	
	private static String readPreference(String key) {
		final SharedPreferences pref = App.getContext().getSharedPreferences("fuugo", Context.MODE_PRIVATE);
		return pref.getString(key, null);
	}

}
