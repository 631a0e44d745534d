/*
 * A TrafficConditionAction built from a Uri that always reports success and is never kept alive.
 */
package unnamed;

import android.net.Uri;

public class UriRequestAction
  extends TrafficConditionAction
{
  public UriRequestAction(Uri paramUri)
  {
    super(paramUri);
  }
  
  @Override
  public boolean isSuccessed()
  {
    return true;
  }
  
  @Override
  public boolean isKeepAlive()
  {
    return false;
  }
}
