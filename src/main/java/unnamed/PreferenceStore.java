/*
 * Wraps a private SharedPreferences file, batching writes through one lazily created editor until
 * commit. The key "t" is reserved: putString and removeKey ignore it. commit stores the current
 * time under "t" unless the store was built with timestampFilter true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore
{
   public boolean noTimestamp = false;
   /**
    * With a null context, prefs stays null, every write is a no-op and getString returns "".
    */
   public PreferenceStore(Context context, String dirName, String name, boolean fileOption, boolean timestampFilter) {
      this.noTimestamp = timestampFilter;
      this.name = name;
      this.context = context;
      if (this.context != null) {
          this.prefs = context.getSharedPreferences(name, 0);
      }
   }
   public String name = "";
   public SharedPreferences prefs = null;
   public SharedPreferences.Editor editor = null;
   public Context context = null;
   public void putString(String name, String value)
   {
      if(StringUtils.isEmpty(name)||name.equals("t")){
         return;
      }
      ensureEditor();
      if(this.editor!=null){
         this.editor.putString(name, value);
      }
   }
   public void removeKey(String name)
   {
      if(StringUtils.isEmpty(name)||name.equals("t")){
         return;
      }

      ensureEditor();
      if(this.editor!=null){
         this.editor.remove(name);
      }
   }
   public final void ensureEditor()
   {
      if (this.editor == null) {
         if (this.prefs != null) {
            this.editor = this.prefs.edit();
         }
      }
   }

   /**
    * Returns true when nothing was written. The editor is kept, so later writes reuse it, and
    * prefs is fetched again by name.
    */
   public boolean commit()
   {
      long ts = System.currentTimeMillis();
      boolean out = true;
      if(this.editor!=null){
         if((!noTimestamp)&&(this.prefs!=null)){
            this.editor.putLong("t", ts);
         }
         if(!this.editor.commit()){
            out = false;
         }
      }
      if(this.prefs!=null){
         if(this.context!=null){
            this.prefs = context.getSharedPreferences(this.name,0);
         }
      }
      return out;
   }
   /**
    * Returns "" both for a missing key and when no preferences are available.
    */
   public String getString(String key){
      String value = "";
      if(this.prefs!=null){
         value = prefs.getString(key, "");
         if(StringUtils.isEmpty(value)){
            value = "";
         }
      }
      return value;
   }

}
