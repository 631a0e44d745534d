/*
 * Every getter returns a constant, so the group keeps no state of its own, and the repository
 * returned is the same array object that FuncConstants holds.
 */
package unnamed;

/**
 * Function group of type 3, whose items come from FuncConstants.COLOR_TABLE.
 */
public class GuideModuleFuncGroup extends FuncGroup {

    public interface GuideFunc extends FuncItem, FuncItem.FuncImplBase{
    }

    @Override
    public FuncItem[][] getFuncRepository() {
        return FuncConstants.COLOR_TABLE;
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
