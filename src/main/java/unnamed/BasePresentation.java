package unnamed;

import android.view.Surface;

public class BasePresentation {
    public int displayId;
    public ExtScreen mapConfig;
    public PresentationMapView2 presentation = null;
    public RenderSurfaceCallback encodeHandler = null;

    public BasePresentation(int displayId, ExtScreen mapConfig, RenderSurfaceCallback encodeHandler) {
        this.displayId = displayId;
        this.mapConfig = mapConfig;
        this.encodeHandler = encodeHandler;
    }

    /**
     * Creates the presentation. The handler's surface is attached with the screen config before
     * start runs. With no handler or a null surface, nothing is attached or started.
     */
    public void onCreate(){
        String Tag = "VedioSurfaceViewPresentation";
        Logger.log(Tag, " onCreate", new Object[0]);
        presentation = new PresentationMapView2(displayId);
        if (null!=encodeHandler){
            Surface vedioSurface = encodeHandler.getSurface();
            if (null!=vedioSurface){
                presentation.attachSurface(vedioSurface,mapConfig);
                encodeHandler.start();
            }else {
                Logger.log(Tag, " onCreate mEncodeHandler surface==null", new Object[0]);
            }
        }
        Logger.log(Tag, " vedioPresentationMapView: " + this.presentation, new Object[0]);
    }

    /**
     * Also works before onCreate(): a null presentation is skipped, and the handler is released
     * whenever it is set.
     */
    public void onDestroy(){
        String Tag = "VedioSurfaceViewPresentation";
        Logger.log(Tag, "onDestroy start", new Object[0]);
        if (presentation != null) {
            Logger.log(Tag, " onDestroy vedioPresentationMapView!=null", new Object[0]);
            presentation.detachSurface();
        }
        if (null!=encodeHandler){
            encodeHandler.release();
        }
        Logger.log(Tag, "onDestroy end", new Object[0]);
    }
}
