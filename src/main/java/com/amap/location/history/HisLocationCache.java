/*
 * Keeps a bounded in-memory list of past GPS and network fixes, restores it from an encoded file
 * on construction and writes it back when it has changed. The constructor reads the file, then
 * posts a task on the given handler that saves only when the dirty flag is set and reposts itself
 * every 60 seconds until destroyed. The add methods filter out duplicates and evict the oldest
 * entries before appending. getRecentLocations returns unexpired entries, but only when the
 * caller's fingerprint passes the cell and wifi count check.
 */
package com.amap.location.history;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;

import com.amap.location.common.CommonUtils;
import com.amap.location.common.log.Logger;
import com.amap.location.common.util.CodecUtils;
import com.amap.location.common.util.FileUtils;
import com.amap.location.common.model.AmapLoc;
import com.amap.location.common.model.CellState;
import com.amap.location.common.model.FPS;
import com.amap.location.common.model.HisLocation;
import com.amap.location.common.model.WiFi;
import com.amap.location.locator.LocationConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class HisLocationCache {
	public File file;
	public LinkedList<HisLocation> locations = new LinkedList<HisLocation>();
	/**
	 * Set by each accepted add and cleared only after a save, so the periodic task skips the write
	 * when nothing changed.
	 */
	public boolean dirty;
	public Handler handler;
	public boolean destroyed = false;
	public Runnable saveTask = new Runnable() {
		@Override
		public void run() {
			if (!destroyed) {
				if (dirty) {
					saveToFile();
					dirty = false;
				}
				if (handler != null) {
					// The task reposts itself to keep the save cycle going, and the destroyed
					// check above is what ends it.
					handler.postDelayed(saveTask, 60000L);
				}
			}
		}
	};

	public HisLocationCache(Context context, Handler handler) {
		this.handler = handler;
		if (context != null && context.getFilesDir() != null) {
			try {
				file = new File(context.getFilesDir().getAbsolutePath(),
						"hisloc_" + CommonUtils.getFileSuffix());
			} catch (Throwable e) {
				Logger.logException(e);
			}
		}
		restoreFromFile();
		if (this.handler != null) {
			// Removing first keeps at most one pending copy of the task on this handler.
			this.handler.removeCallbacks(saveTask);
			this.handler.postDelayed(saveTask, 60000L);
		}
	}

	@SuppressWarnings("null")
	private void restoreFromFile() {
		StringBuilder debugBuilder = new StringBuilder(
				"restore from：" + "\n");
		// Each line is decoded on its own, and lines that fail to decode or parse are skipped
		// without stopping the restore.
		for (String temp : FileUtils.readLines(file)) {
			String text = CodecUtils.decode(temp);
			if (text != null) {
				debugBuilder.append(text + "\n");
				HisLocation location = HisLocation.makeLocationByText(text);
				if (location != null) {
					locations.add(location);
				}
			}
		}
		Logger.log("nlhisloc", debugBuilder.toString());
	}

	private void saveToFile() {
		StringBuilder builder = new StringBuilder();
		for (HisLocation location : locations) {
			builder.append(CodecUtils.encode(location.toString()) + "\n");
		}
		String text = builder.toString();
		// An empty list writes nothing, so the file keeps its previous contents.
		if (TextUtils.isEmpty(builder)) {
			return;
		}
		FileUtils.writeText(text, file, false);
	}

	public void destroy() {
		// The task runs before destroyed is set, so pending changes are still written. Because the
		// run reposts the task, removeCallbacks must follow it.
		saveTask.run();
		if (handler != null) {
			handler.removeCallbacks(saveTask);
		}
		locations.clear();
		destroyed = true;
	}

	public void flush() {
		if (handler != null) {
			// Removing the pending task and then running it restarts the 60-second timer from now.
			handler.removeCallbacks(saveTask);
		}
		saveTask.run();
	}

	public void addGpsLocation(Location location) {
		HisLocation hisLoc = HisLocation.makeLocationByGpsLocation(location);
		if (hisLoc == null) {
			return;
		}
		int gpsCount = 0;
		HisLocation gpsFirst = null;
		HisLocation gpsLatest = null;
		// locType 1 marks GPS entries. This pass counts them and finds the oldest and the newest.
		for (HisLocation hisLocation : locations) {
			if (hisLocation.locType == 1) {
				if (gpsFirst == null) {
					gpsFirst = hisLocation;
				}
				gpsLatest = hisLocation;
				gpsCount++;
			}
		}
		if (gpsLatest != null) {
			// The new fix is dropped only when it is both within HISLOC_USEGPS_TIME_DIS seconds of
			// the newest GPS entry and closer to it than HISLOC_USEGPS_RANGE.
			if ((hisLoc.time - gpsLatest.time) < LocationConfig.HISLOC_USEGPS_TIME_DIS
					* 1000L
					&& hisLoc.distanceTo(gpsLatest) < LocationConfig.HISLOC_USEGPS_RANGE) {
				return;
			}
		}
		// There are two separate caps. The oldest GPS entry goes when the GPS count is at its
		// limit, then the oldest entry of any type goes if the total is still at its limit.
		if (gpsCount >= LocationConfig.GPS_CACHE_MAX_SIZE) {
			locations.remove(gpsFirst);
		}
		if (locations.size() >= LocationConfig.HISLOC_CACHE_MAX_SIZE) {
			locations.removeFirst();
		}
		locations.add(hisLoc);
		dirty = true;
	}

	// A fingerprint is unusable when it holds too many distinct cells or wifis.
	private boolean isFpsUsable(FPS fps) {
		if (fps == null) {
			return false;
		}
		Set<String> set = new HashSet<String>();
		if (fps.cellStatus != null) {
			if (fps.cellStatus.mainCell != null
					&& fps.cellStatus.mainCell.isValid()) {
				set.add(fps.cellStatus.mainCell.getKeyWithOutInterface());
			}
			if (fps.cellStatus.neighbors != null) {
				for (CellState cellState : fps.cellStatus.neighbors) {
					if (cellState.isValid()) {
						set.add(cellState.getKeyWithOutInterface());
					}
				}
			}
			if (fps.cellStatus.cellStateList2 != null) {
				for (CellState cellState : fps.cellStatus.cellStateList2) {
					if (cellState.isValid()) {
						set.add(cellState.getKeyWithOutInterface());
					}
				}
			}
			// Valid cells are deduplicated by key across all three lists before the count is
			// checked against CELL_NUM.
			if (set.size() >= LocationConfig.CELL_NUM) {
				set.clear();
				return false;
			}
		}
		// The set is reused for wifi MACs. Appending an empty string turns each MAC into a string
		// key.
		set.clear();
		if (fps.wifiStatus != null) {
			if (fps.wifiStatus.mainWifi != null) {
				set.add(fps.wifiStatus.mainWifi.mac + "");
			}
			if (fps.wifiStatus.getWifiList() != null) {
				for (WiFi wiFi : fps.wifiStatus.getWifiList()) {
					set.add(wiFi.mac + "");
				}
			}
		}
		if (set.size() >= LocationConfig.WIFI_NUM) {
			set.clear();
			return false;
		}
		set.clear();
		return true;
	}

	public void addNetworkLocation(AmapLoc amapLoc) {
		HisLocation hisLoc = HisLocation.makeLocationByNetworkLocation(amapLoc);
		if (hisLoc == null) {
			return;
		}
		// Network fixes are added only to a non-empty list, so an empty cache stays empty until a
		// GPS fix arrives.
		if (locations.size() > 0) {
			// Type 2 entries are compared only with the last entry, on exact lon, lat and radius.
			// Other types are checked against the whole list through contains.
			if (hisLoc.locType == 2) {
				HisLocation temp = locations.getLast();
				if (temp.lon == hisLoc.lon
						&& temp.lat == hisLoc.lat
						&& temp.radius == hisLoc.radius) {
					return;
				} else {
					if (locations.size() >= LocationConfig.HISLOC_CACHE_MAX_SIZE) {
						locations.removeFirst();
					}
					locations.add(hisLoc);
					dirty = true;
				}
			} else {
				if (locations.contains(hisLoc)) {
					return;
				}
				if (locations.size() >= LocationConfig.HISLOC_CACHE_MAX_SIZE) {
					locations.removeFirst();
				}
				locations.add(hisLoc);
				dirty = true;
			}
		}
	}

	public List<HisLocation> getRecentLocations(FPS ownFps) {
		if (isFpsUsable(ownFps)) {
			long currentTime = System.currentTimeMillis();
			List<HisLocation> result = new ArrayList<HisLocation>();
			for (HisLocation hisLocation : locations) {
				if (currentTime - hisLocation.time < LocationConfig.HISLOC_EXPIRE_TIME * 1000L) {
					result.add(hisLocation);
				}
			}
			return result;
		}
		// Null means the fingerprint was rejected, while an empty list means no entry is recent
		// enough.
		return null;
	}
}
