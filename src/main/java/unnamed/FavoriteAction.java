/*
 * Protocol action that asks the host to open saved places. It sends the request model when
 * AutoVersion.isAtLeast480 holds and calls the native openFavorite entry otherwise.
 */
package unnamed;

import com.autonavi.amapauto.jni.protocol.AndroidProtocolExe;
import com.autonavi.amapauto.protocol.model.client.user.ReqOpenSavesModel;

public class FavoriteAction extends BaseProtocolAction {
	public ReqOpenSavesModel openFavoriteRequest = new ReqOpenSavesModel();

	public FavoriteAction() {
		super();
	}
	
	@Override
	public boolean isSuccessed() {
		return true;
	}
	
	@Override
	public void doAction() {
		if (AutoVersion.isAtLeast480()) {
			sendModel(openFavoriteRequest);
		} else {
			AndroidProtocolExe.openFavorite(this.getStreamId());
		}
	}

	public FavoriteAction(ReqOpenSavesModel openFavoriteRequest) {
		super();
		// Only this constructor turns keep-alive off; the no-argument one keeps the base default
		// and an empty request model.
		this.setKeepAlive(false);
		this.openFavoriteRequest = openFavoriteRequest;
		Logger.log("OpenFavoriteAction", "[OpenFavoriteAction]ReqOpenSavesModel");
	}
}
