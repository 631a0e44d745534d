/*
 * Builds lookup tables from the declared fields of StandardProtocolKey on a background thread
 * started by the constructor. For each field, it maps the field's String value to the Field, and
 * parses the strings in the field's BroadcastFieldRule annotation into AssertRules grouped by
 * protocol id. When that work ends, the init thread sets the ready flag while holding the shared
 * lock and calls notifyAll. Callers can check isAnnotationDataReady or wait on getLock before
 * reading getRules or getFieldMap, which are filled asynchronously.
 */
package unnamed;

import android.text.TextUtils;

import com.autonavi.amapauto.protocol.constant.StandardProtocolKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BroadcastAssertAnnotationProcessor
{
  /**
   * Key is the value of a rule's protocolId unit; each list holds the rules, from any field, that
   * name that id.
   */
  public HashMap<String, ArrayList<AssertRule>> protocolRules = new HashMap();
  /**
   * Keyed by the constant's String value, not by the field name; the value is the Field it came
   * from.
   */
  public HashMap<String, Field> fieldsByValue = new HashMap();
  public boolean annotationDataReady = false;
  public Object lock = new Object();
  /**
   * Created at construction and run once by the executor below.
   */
  public InitAnnotationDataThread initThread = new InitAnnotationDataThread();
  public ExecutorService executor;
  
  public BroadcastAssertAnnotationProcessor()
  {
    // A single worker thread, so the init task runs off the caller's thread and the constructor
    // returns before the maps are filled.
    this.executor = Executors.newFixedThreadPool(1);
    this.executor.execute(this.initThread);
  }
  
  public HashMap<String, Field> getFieldMap()
  {
    return this.fieldsByValue;
  }
  
  public synchronized boolean isAnnotationDataReady()
  {
    return this.annotationDataReady;
  }
  
  /**
   * Called by the init thread while it holds the lock object.
   */
  public void setAnnotationDataReady(boolean paramBoolean)
  {
    this.annotationDataReady = paramBoolean;
  }
  
  public synchronized Object getLock()
  {
    return this.lock;
  }
  
  public ArrayList<AssertRule> getRules(String paramString)
  {
    return this.protocolRules.get(paramString);
  }
  
  public void initAnnotationData()
  {
    // Clears only the rule map; fieldsByValue keeps any earlier entries.
    if (this.protocolRules == null) {
      this.protocolRules = new HashMap();
    }
    if (this.protocolRules != null) {
      this.protocolRules.clear();
    }
    // Declared fields of this class only, not inherited ones.
    Field[] arrayOfField = StandardProtocolKey.class.getDeclaredFields();
    if (arrayOfField != null)
    {
      int i = 0;
      int j = arrayOfField.length;
      while (i < j)
      {
        Field localField = arrayOfField[i];
        Logger.log("[ALSimulate] BroadcastAssertAnnotationProcessor", "initAnnotationData field = {?}", new Object[] { localField.getName() });
        // Makes non-public fields readable through get below.
        localField.setAccessible(true);
        String str1 = null;
        String str2 = localField.getName();
        try
        {
          // For a static field the argument to get is ignored.
          Object localObject = localField.get(StandardProtocolKey.class);
          // A non-String value leaves str1 null, so the field is not put in fieldsByValue,
          // although its annotation is still parsed.
          if ((localObject instanceof String)) {
            str1 = (String)localObject;
          }
        }
        catch (IllegalAccessException localIllegalAccessException)
        {
          Logger.log("[ALSimulate] BroadcastAssertAnnotationProcessor", "initAnnotationData e = {?}", new Object[] { localIllegalAccessException.toString() });
        }
        if (!TextUtils.isEmpty(str1)) {
          this.fieldsByValue.put(str1, localField);
        }
        BroadcastFieldRule localBroadcastFieldRule = localField.getAnnotation(BroadcastFieldRule.class);
        if (localBroadcastFieldRule != null) {
          // Rules are keyed to the field name, not to the field's value.
          parseToBroadcastAssertRules(str2, localBroadcastFieldRule.value());
        } else {
          Logger.log("[ALSimulate] BroadcastAssertAnnotationProcessor", "initAnnotationData broadcastFieldSimpleInteractions==null", new Object[0]);
        }
        i++;
      }
    }
  }
  
  public void parseToBroadcastAssertRules(String paramString, String[] paramArrayOfString)
  {
    Logger.log("[ALSimulate] BroadcastAssertAnnotationProcessor", "parseToBroadcastAssertRules fieldName = {?}", new Object[] { paramString });
    // An empty field name or a null rule array adds nothing.
    if ((TextUtils.isEmpty(paramString)) || (paramArrayOfString == null)) {
      return;
    }
    int i = paramArrayOfString.length;
    for (int j = 0; j < i; j++)
    {
      String str = paramArrayOfString[j];
      Logger.log("[ALSimulate] BroadcastAssertAnnotationProcessor", "parseToBroadcastAssertRules assertRule = {?}", new Object[] { str });
      // Each element of the parsed list is expected to be a two-item String array holding a key
      // and a value.
      ArrayList localArrayList1 = RuleParser.parseRule(str);
      if (localArrayList1 != null)
      {
        Iterator localIterator = localArrayList1.iterator();
        int k = 0;
        while (localIterator.hasNext())
        {
          String[] arrayOfString = (String[])localIterator.next();
          // Example: units [["protocolId","P1"],["k","v"]] store one rule under "P1" that holds
          // both units, and the loop then stops.
          if ((arrayOfString != null) && (arrayOfString.length == 2))
          {
            // Rules are indexed by the protocol id unit of the rule
            if ("protocolId".equals(arrayOfString[0]))
            {
              AssertRule localAssertRule = new AssertRule();
              localAssertRule.setFieldName(paramString);
              localAssertRule.setRuleUnits(localArrayList1);
              ArrayList<AssertRule> localArrayList2 = this.protocolRules.get(arrayOfString[1]);
              if (localArrayList2 == null)
              {
                localArrayList2 = new ArrayList();
                this.protocolRules.put(arrayOfString[1], localArrayList2);
              }
              // Duplicates are judged by AssertRule.equals.
              if (!localArrayList2.contains(localAssertRule)) {
                localArrayList2.add(localAssertRule);
              }
              // Only the first protocolId unit counts, so each rule string is stored at most once.
              break;
            }
            // k counts well-formed units that are not protocolId. When it reaches the list size,
            // no protocolId unit was found and the rule is not stored. Malformed units don't raise
            // k, so that message may not appear.
            k++;
            Logger.log("[ALSimulate] BroadcastAssertAnnotationProcessor", "parseToBroadcastAssertRules not PROTOCOL_ID assertRuleUnitCount = {?}, assertRuleUnitArrayList.size = {?}", new Object[] { Integer.valueOf(k), Integer.valueOf(localArrayList1.size()) });
            if (k == localArrayList1.size()) {
              Logger.log("[ALSimulate] BroadcastAssertAnnotationProcessor", "parseToBroadcastAssertRules has no PROTOCOL_ID", new Object[0]);
            }
          }
          else
          {
            Logger.log("[ALSimulate] BroadcastAssertAnnotationProcessor", "parseToBroadcastAssertRules assertRuleUnit==null || assertRuleUnit.length != 2", new Object[0]);
          }
        }
      }
      else
      {
        Logger.log("[ALSimulate] BroadcastAssertAnnotationProcessor", "parseToBroadcastAssertRules assertRuleUnitArrayList==null", new Object[0]);
      }
    }
  }
  
  public class InitAnnotationDataThread
    extends Thread
  {
    public InitAnnotationDataThread() {}
    
    @Override
    public void run()
    {
      // This Thread has no target Runnable, so super.run does nothing.
      super.run();
      long l = System.currentTimeMillis();
      BroadcastAssertAnnotationProcessor.this.initAnnotationData();
      // The flag is set and waiters are woken under the same monitor, so a thread waiting on
      // getLock wakes only after both maps are built.
      synchronized (BroadcastAssertAnnotationProcessor.this.getLock())
      {
        BroadcastAssertAnnotationProcessor.this.setAnnotationDataReady(true);
        BroadcastAssertAnnotationProcessor.this.getLock().notifyAll();
      }
      // Logs the elapsed milliseconds since the start of the init task.
      Logger.log("[ALSimulate] BroadcastAssertAnnotationProcessor", "InitAnnotationDataThread init annotation data completed,over time is:{?}", new Object[] { Long.valueOf(System.currentTimeMillis()) - Long.valueOf(l) });
    }
  }
}
