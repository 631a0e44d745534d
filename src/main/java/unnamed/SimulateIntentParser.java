package unnamed;

import android.content.Intent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds the broadcast intent of a simulation sample from its name/value pairs.
 */
public class SimulateIntentParser {

    public static class Builder {
        public HashMap<String, Field> fieldMap;
        public ArrayList<String[]> params = new ArrayList<>();

        /**
         * The extra names that the standard broadcast declares; when given, other names are
         * dropped.
         */
        public Builder setFieldMap(HashMap<String, Field> fieldMap) {
            this.fieldMap = fieldMap;
            return this;
        }

        public Builder setParams(ArrayList<String[]> params) {
            if (params != null) {
                this.params = params;
            }
            return this;
        }

        /**
         * Each value goes in as an int, a long, a double or a boolean when its text is one, else
         * as a string.
         */
        public Intent build() {
            Intent intent = new Intent();
            for (String[] param : params) {
                String name = param[0];
                String value = param[1];
                if (fieldMap != null && !fieldMap.isEmpty() && !fieldMap.containsKey(name) && !"KEY_TYPE".equals(name)) {
                    continue;
                }
                if ("true".equals(value) || "false".equals(value)) {
                    intent.putExtra(name, Boolean.parseBoolean(value));
                    continue;
                }
                try {
                    long number = Long.parseLong(value);
                    if (number == (int) number) {
                        intent.putExtra(name, (int) number);
                    } else {
                        intent.putExtra(name, number);
                    }
                    continue;
                } catch (NumberFormatException e) {
                    // not a whole number
                }
                try {
                    intent.putExtra(name, Double.parseDouble(value));
                } catch (NumberFormatException e) {
                    intent.putExtra(name, value);
                }
            }
            return intent;
        }
    }
}
