package unnamed;

/**
 * Function group of type 3, whose items come from FuncConstants.guideFuncs.
 */
public class GuideModuleFuncGroup extends FuncGroup {

    public interface GuideFunc extends FuncItem, FuncItem.FuncImplBase{
    }

    @Override
    public FuncItem[][] getFuncRepository() {
        return FuncConstants.guideFuncs;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public String getGroupName() {
        return "GuideModuleFuncGroup";
    }

}
