/*
 * Turns an account login state into a protocol model for sending. The object is built either from
 * a ready login-state model or from user info data. toAidlModel returns the ready model on
 * versions at least 470. On older versions it derives a state code from the user info and attaches
 * account details only when binding succeeded.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.data.AutoUserInfoData;
import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.user.SendAutoLoginStateModel;

public class AccountSyncLoginStateDisAction
  extends BaseResultAction
  implements ActionResultProvider
{
  /**
   * Set only by the user-info constructor and read only on the pre-470 path.
   */
  public AutoUserInfoData userInfo;
  public SendAutoLoginStateModel loginStateModel;
  
  public AccountSyncLoginStateDisAction(SendAutoLoginStateModel paramSendAutoLoginStateModel)
  {
    Logger.log("AccountSyncLoginStateDisAction", "[AccountSyncLoginStateDisAction]", new Object[0]);
    this.loginStateModel = paramSendAutoLoginStateModel;
  }
  
  public AccountSyncLoginStateDisAction(AutoUserInfoData paramAutoUserInfoData)
  {
    Logger.log("AccountSyncLoginStateDisAction", "[AccountSyncLoginStateDisAction]", new Object[0]);
    this.userInfo = paramAutoUserInfoData;
  }
  
  @Override
  public ProtocolBaseModel toAidlModel()
  {
    SendAutoLoginStateModel localSendAutoLoginStateModel = null;
    // The stored model is returned as is, so it is null when this object was built from user info.
    if (AutoVersion.isAtLeast470())
    {
      localSendAutoLoginStateModel = this.loginStateModel;
    }
    else if (this.userInfo != null)
    {
      // 1 = bound, 3 = passively logged out, 2 = otherwise
      int i;
      // Binding is checked before passive logout, so when both flags are true the code is 1.
      if (this.userInfo.isBingingSuccess) {
        i = 1;
      } else if (this.userInfo.isPassiveLogout) {
        i = 3;
      } else {
        i = 2;
      }
      Logger.log("AccountSyncLoginStateDisAction", "[parseToAidlModel]isLogin:{?};isBingingSuccess:{?};isPassiveLogout:{?}", new Object[] { Integer.valueOf(i), Boolean.valueOf(this.userInfo.isBingingSuccess), Boolean.valueOf(this.userInfo.isPassiveLogout) });
      localSendAutoLoginStateModel = new SendAutoLoginStateModel(i);
      // Account id, name and avatar are only copied for the bound state (code 1); codes 2 and 3
      // carry the state alone.
      if (this.userInfo.isBingingSuccess)
      {
        localSendAutoLoginStateModel.setAccountID(this.userInfo.autoUserId);
        localSendAutoLoginStateModel.setAccountName(this.userInfo.autoUserName);
        localSendAutoLoginStateModel.setAccountAvatar(this.userInfo.autoUserAvatar);
      }
    }
    else
    {
      // With no user info on this path, the method returns null.
      Logger.log("AccountSyncLoginStateDisAction", "[parseToAidlModel] userInfoData == null", new Object[0]);
    }
    return localSendAutoLoginStateModel;
  }
}
