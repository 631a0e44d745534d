package unnamed;

/**
 * 默认子类
 *
 */

public class DefaultAction extends ServerConfig  {


}
