/*
 * Parses one "|"-separated raw string into integer-keyed string values in the inherited entries,
 * and writes them back in "index^value" form. The constructor loads the raw value through the base
 * class. copyEntries merges another group's pairs in through putEntry.
 */
package unnamed;

import android.text.TextUtils;

public class AdapterConfigGroup extends ConfigGroupBase {

  public int formatType = -1;

  public AdapterConfigGroup(String rawValue, boolean isBackup) {
    super("AdapterConfigGroup");
    load(rawValue, isBackup);
  }

  public void copyEntries(ConfigGroupBase source) {
    for ( int i = 0 ; i < source.getEntries().size() ; i++ ) {
      putEntry(source.getEntries().keyAt (i), source.getEntries().valueAt(i));
    }
  }

  /* "index^value|index^value..." or positional "value|value..." */
  @Override
  public void parseEntries() {
    if (!TextUtils.isEmpty(getRawValue())) {
      String[] strs = rawValue.split("\\|", -1);
      for (int i=0; i<strs.length; i++) {
        if(strs[i].length() > 0){
          // The first non-empty segment fixes the format. A "^" selects indexed parsing (1), "="
          // gives 2 and anything else gives 0. Formats 2 and 0 both store segments by position.
          if(formatType==-1) {
            if (strs[i].contains("^")) {
              formatType=1;
            }else if(strs[i].contains("=")){
              formatType = 2;
            }else {
                formatType = 0;
            }
          }
          if (formatType==1) {
            String[] kv=strs[i].split("\\^");
            // Segments such as "a^b^c" or "5^" do not split into exactly two parts, so they are
            // only logged.
            if(kv.length!=2){
              Logger.log("AdapterConfigGroup", "error key-value form:{?}, raw:{?}", strs[i], rawValue);
            }else {
              int index = AppUtils.parseIntOrDefault(kv[0],-1);
              if(index<0){
                Logger.log("AdapterConfigGroup", "key is not the integer:{?}, raw:{?}", strs[i], rawValue);
              }else {
                String value = ConfigGroupBase.decodeValue(kv[1]);
                entries.put(index, value);
              }
            }
          } else {
            // Positional keys keep the segment's place in the split. "a||c" gives 0→a and 2→c,
            // because the empty segment is skipped but still counted.
            String value = ConfigGroupBase.decodeValue(strs[i]);
            entries.put(i, value);
          }
        }
      }
    }
  }

  public String toConfigString () {
    StringBuilder sb = new StringBuilder();
    for ( int i = 0 ; i < this.entries.size() ; i++ ) {
      if ( sb.length() > 0 ) {
        sb.append("|");
      }
      int k = this.entries.keyAt(i);
      String v = this.entries.valueAt(i);
      // The indexed form is always emitted with values as stored, whatever format was parsed.
      // Entries 0→a and 2→c give "0^a|2^c".
      sb.append( k ).append( "^" ).append( v );
    }
    return sb.toString();
  }

}
