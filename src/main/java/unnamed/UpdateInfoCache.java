/*
 * Keeps the list of version update records in memory and mirrors it to a file named
 * UpdateVerInfo.dat. The single instance is created on the first getInstance call, and its
 * constructor loads the list through UpdateVerInfoFile. setUpdateList replaces the list in memory,
 * and saveToFile writes it back to the file.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/**
 * 更新信息缓存。
 *
 */
public class UpdateInfoCache {
    public static UpdateInfoCache instance; //实例
    public static volatile Object instanceLock = new Object(); //实例化锁
    public UpdateVerInfoFile fileStore; //文件存储
    public ArrayList<VersionInfo> updateList; //升级信息
    public String fileName; //更新信息的存储文件

    /** 构造函数 */
    public UpdateInfoCache(Context context) {
        this.fileStore = null;
        this.updateList = null;
        this.fileName = "UpdateVerInfo.dat";

        // With a null context or path, fileStore stays null and nothing is loaded; reloadFromFile
        // and saveToFile both need fileStore.
        if (context == null) {
            return;
        }

        // The file goes in the parent of the directory that getDir returns, not inside it.
        String filePath = ContextProvider.getInstance().getContext(context).getDir("", 0).getParent();
        if (filePath == null) {
            return;
        }
        fileStore = new UpdateVerInfoFile(filePath + File.separator + fileName);
        this.reloadFromFile();
    }

    /** 获取更新信息缓存的实例 */
    public static synchronized UpdateInfoCache getInstance(Context context) {
        // The context of the first call builds the instance; contexts passed later are ignored.
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new UpdateInfoCache(context);
                }
            }
        }
        return instance;
    }

    /** 获取升级列表 */
    public ArrayList<VersionInfo> getUpdateList() {
        return updateList;
    }

    /** 从文件中重新加载升级版本信息列表 */
    public void reloadFromFile() {
        updateList = fileStore.getInfos();
        this.selectLatestEntry();
    }

    /** 从文件数据中选择最新的清单。 */
    public final void selectLatestEntry() {
        if (updateList == null) return;
        for (int i = updateList.size(); i > 0; i--) {
            if (updateList.get(i-1).valid) {
                updateList.get(i-1); //取出队列中最新的一条信息，结果未使用
                break;
            }
        }
    }

    /** 设置升级列表 */
    public boolean setUpdateList(ArrayList<VersionInfo> lstInfo) {
        updateList = lstInfo;
        return true;
    }

    /** 保存到文件中 */
    public boolean saveToFile() {
        // A null or empty list is not written, and the method returns false.
        if (updateList == null || updateList.size() <= 0) {
            return false;
        }

        fileStore.encodeChannels(updateList);
        fileStore.writeFile();
        return true;
    }
}
