package unnamed;

/**
 * The model that a protocol id's JSON is parsed into, as ProtocolParamChecker.findModelInfo gives
 * it: the class whose ParamRule fields are checked, and its name.
 */
public class ModelInfo {
    public String modelName;
    public Class modelClass;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public Class getModelClass() {
        return modelClass;
    }

    public void setModelClass(Class modelClass) {
        this.modelClass = modelClass;
    }
}
