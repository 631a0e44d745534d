package unnamed;

/**
 * One rule broken by a request field. The type is a bit set: 5 for a value outside the allowed
 * list, 6 for a value outside the bounds, both together 7; 0 for a required field left empty.
 */
public class ParamError {
    public int type;
    public String field;
    public String group;
    public String message;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "[" + group + "][" + field + "][" + type + "] " + message;
    }
}
