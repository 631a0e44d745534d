/*
 * Keeps string key-value records in an in-memory Properties table and persists them, encrypted by
 * native code, to one file under the root path. Typed getters and setters convert numbers and
 * booleans to and from text. load merges the decrypted file into the table, and store replaces the
 * file with the whole table. Changes made in memory reach disk only when store runs.
 */
package unnamed;

import android.text.TextUtils;

import com.autonavi.amapauto.jni.config.AndroidAdapterConfiger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.Properties;

public class IssueClusionRecorder
{

    /**
     * The root path from PathUtil with a fixed relative name appended; load and store both use
     * this path.
     */
    public static final String recordFilePath = (new StringBuilder()).append(PathUtil.getRootPath()).append("AutoDeviceAdapter/issueClusionRecord").toString();
    public Properties properties;
    
      public IssueClusionRecorder() {
        properties = new Properties();
    }

    public boolean getBoolean(String key, boolean defaultValue)
    {
        String value = properties.getProperty(key);
        // A missing key or an empty value yields the default. Otherwise only "1" or any case of
        // "true" counts as true, so "yes" or "0" reads as false. setBoolean writes "true" or
        // "false", which this reads back.
        if(TextUtils.isEmpty(value))
            return defaultValue;
        else
            return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    public static IssueClusionRecorder getInstance()
    {
        // The holder's static field is built once, when the JVM initialises InstanceHolder, so
        // repeated calls return the same object.
        return InstanceHolder.get();
    }

    public int getInt(String key, int defaultValue)
    {
        int result;
        try
        {
            // A missing key passes null to parseInt, which throws just as non-numeric or
            // out-of-range text does, so each of these returns the default; for example
            // "2147483648" overflows int and yields defaultValue.
            result = Integer.parseInt(properties.getProperty(key));
        }
        catch(Exception e)
        {
            return defaultValue;
        }
        return result;
    }

    public long getLong(String key, long defaultValue)
    {
        long result;
        try
        {
            result = Long.parseLong(properties.getProperty(key));
        }
        catch(Exception e)
        {
            return defaultValue;
        }
        return result;
    }

    public boolean hasKey(String key)
    {
        Logger.log("IssueClusionRecorder", "hasKey key={?}", new Object[] {
            key
        });
        // True even when the stored value is empty, so hasKey can be true while getBoolean still
        // returns its default.
        return properties.containsKey(key);
    }

    public void load()
    {
            Logger.log("IssueClusionRecorder", "load issue Clusion  record start", new Object[0]);
        File fd = new File(recordFilePath);
        boolean fileExist = fd.isFile();
        if(fileExist)
            {
                byte localByte[] = null;
                FileInputStream fileInput = null;
                ByteArrayInputStream inputStream = null;
                try
                {
                    fileInput = new FileInputStream(fd);
                    localByte = AppUtils.readAll(fileInput);
                    Logger.log("IssueClusionRecorder", "load issue Clusion  nativeConfigDecrypt", new Object[0]);
                    if(localByte != null)
                            localByte = AndroidAdapterConfiger.nativeConfigDecrypt(localByte, localByte.length, null);
                    Logger.log("IssueClusionRecorder", "load issue Clusion  load properties", new Object[0]);
                    if(localByte != null)
                        {
                            inputStream = new ByteArrayInputStream(localByte);
                            // Properties.load adds entries and overwrites matching keys without
                            // clearing the table first, so keys set before load and absent from
                            // the file survive; call clear first to replace the table.
                            properties.load(inputStream);
                            
                        }
                }
                catch (Exception localLogE)
                {
                    // Any read, decrypt or parse failure is only logged, so load never throws and
                    // callers can't tell whether the file was applied.
                    Logger.logException("IssueClusionRecorder", "IssueClusionRecorder:", localLogE, new Object[0]);
                }
                finally
                {
                    CloseUtil.close(inputStream);
                    CloseUtil.close(fileInput);
                }
            }
        dumpRecords("issue Clusion  record:");
            Logger.log("IssueClusionRecorder", "load issue Clusion  end", new Object[0]);
    }

    public void clear()
    {
        Logger.log("IssueClusionRecorder", " clear!", new Object[0]);
        properties.clear();
    }

    public void setBoolean(String key, boolean value)
    {
        Logger.log("IssueClusionRecorder", "setValue {?}={?}", new Object[] {
              key, Boolean.valueOf(value)
        });
        properties.setProperty(key, Boolean.toString(value));
    }

    public void setInt(String key, int value)
    {
        Logger.log("IssueClusionRecorder", "setValue {?}={?}", new Object[] {
             key, Integer.valueOf(value)
        });
        properties.setProperty(key, Integer.toString(value));
    }

    public void setLong(String key, long value)
    {
        Logger.log("IssueClusionRecorder", "setValue {?}={?}", new Object[] {
            key, Long.valueOf(value)
        });
        properties.setProperty(key, Long.toString(value));
    }

    public void store()
    {
        dumpRecords("store issue Clusion :");
        ByteArrayOutputStream byteArrayStream = null;
        FileOutputStream fileOut = null;
        try
        {
            File fd;
            byte localByte[];
            Logger.log("IssueClusionRecorder", "store issue Clusion properties", new Object[0]);
            byteArrayStream = new ByteArrayOutputStream();
            // With an empty comment, Properties.store writes a bare comment line and a timestamp
            // line before the key=value lines, so the bytes differ even when the records don't.
            properties.store(byteArrayStream, "");
            localByte = byteArrayStream.toByteArray();
            Logger.log("IssueClusionRecorder", "store issue Clusion nativeConfigEncrypt", new Object[0]);
            if(localByte != null)
                localByte = AndroidAdapterConfiger.nativeConfigEncrypt(localByte, localByte.length, null);
            Logger.log("IssueClusionRecorder", "store issue Clusion write", new Object[0]);
            if(localByte != null)
                {
                    fd = new File(recordFilePath);
                    // FileOutputStream truncates the existing file, so it ends up holding exactly
                    // the current table; a missing parent directory makes this throw, which is
                    // only logged.
                    fileOut = new FileOutputStream(fd);
                    fileOut.write(localByte);
                    
                }
        }
        catch (Exception localLogE)
        {
            Logger.logException("IssueClusionRecorder", "store exception:", localLogE, new Object[0]);
        }
        finally
        {
            CloseUtil.close(byteArrayStream);
            CloseUtil.close(fileOut);
        }
            Logger.log("IssueClusionRecorder", "store history done", new Object[0]);
    }

    public final void dumpRecords(String reason)
    {
        Logger.log("IssueClusionRecorder", reason, new Object[0]);
        for(Map.Entry entry : properties.entrySet())
        {
            Logger.log("IssueClusionRecorder", "{?}={?}", new Object[] { 
                entry.getKey(), entry.getValue()
            });
        }
        
    }


      public static class InstanceHolder
    {

        /**
         * Created when InstanceHolder initialises; the public constructor still allows separate
         * instances that don't share this table.
         */
        public static final IssueClusionRecorder ins = new IssueClusionRecorder();

        public static IssueClusionRecorder get()
        {
            return ins;
        }
    }
}
