/*
 * Result action that holds a screenshot path for two consumers. setScreenshotPath writes the path
 * to a field and into the RspScreenshotPathModel returned by toAidlModel. toIntent puts the field
 * into an Intent tagged with KEY_TYPE 10060.
 */
package unnamed;

import android.content.Intent;

import com.autonavi.amapauto.protocol.model.base.ProtocolBaseModel;
import com.autonavi.amapauto.protocol.model.service.RspScreenshotPathModel;

/**
 * 截屏地址
 */
public class ScreenshotPathAction extends BaseResultAction implements IntentProvider, ActionResultProvider {

	public String screenshotPath;

	/**
	 * The same instance is returned on every toAidlModel call.
	 */
	public RspScreenshotPathModel screenshotModel = new RspScreenshotPathModel();

	@Override
	public ProtocolBaseModel toAidlModel() {
		return screenshotModel;
	}

	@Override
	public Intent toIntent() {
		Intent data = new Intent();
		data.putExtra("KEY_TYPE", 10060);
		data.putExtra("EXTRA_SCREENSHOT_PATH", getScreenshotPath());
		return data;
	}

	public String getScreenshotPath() {
		return screenshotPath;
	}

	public void setScreenshotPath(String screenshotPath) {
		screenshotModel.setScreenshotPath(screenshotPath);
		this.screenshotPath = screenshotPath;
	}
	
}
