package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertController;

public class AlertDialog extends DelegatingDialog implements DialogInterface {

  /**
   * The check covers any id whose top byte (package id) is 0, not just 0 itself. For example,
   * 0x00FFFFFF also falls back. If the attribute is not defined, resourceId stays 0.
   */
  public static int resolveThemeId(Context context, int themeId) {
    // If the provided theme is 0, then retrieve the dialogTheme from our theme
    // 解析当前主题的属性值
    if (((themeId >>> 24) & 0xff) < 1)  {
      TypedValue outValue = new TypedValue();
      context.getTheme().resolveAttribute(AttrIds.alertDialogTheme, outValue, true);
      themeId = outValue.resourceId;
    }
    return themeId;
  }

  public final AlertController dialogController;

  /**
   * The theme is resolved before super so the dialog window is built with it. The controller is
   * created after super because it needs getWindow().
   */
  public AlertDialog(Context context, int themeResId) {
    // 转换style 获取真正styleId
    super(context, resolveThemeId(context, themeResId));
    dialogController = new AlertController(getContext(), this, getWindow());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 在控制类中创建Dialog
    dialogController.installContent();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The controller sees keys first. Dialog handling runs only when the controller did not
    // consume the key.
    if (dialogController.onKeyDown(keyCode, event)) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (dialogController.onKeyUp(keyCode, event)) {
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }

  @Override
  public void setTitle(CharSequence title) {
    // The title is set on both the window and the controller.
    super.setTitle(title);
    dialogController.setTitle(title);
  }


  /**
   * Returns the {@link ListView} used by the dialog, or
   * {@code null} if the dialog does not have one
   *
   * @return the {@link ListView} used by the dialog, if
   *         available
   */
  public ListView getListView() {
    return dialogController.getListView();
  }

  public static class Builder {

    public final AlertController.AlertParams P;
    public final int mTheme;

    public Builder(Context context) {
      // 0 is resolved here, and the result is passed to the two-argument constructor, which
      // resolves it again and leaves it unchanged.
      this(context, resolveThemeId(context, 0));
    }

    public Builder(Context context, int themeResId) {
      // P's context wraps the resolved theme, but mTheme keeps the id as given. create() resolves
      // it again in the AlertDialog constructor.
      P = new AlertController.AlertParams(new ContextThemeWrapper(context, resolveThemeId(context, themeResId)));
      mTheme = themeResId;
    }

    /**
     * Set the title of the dialog.
     * <p/>
     * This will be displayed in the dialog's title bar.
     *
     * @param title
     *            The title of the dialog as a CharSequence
     * @return A reference to the Builder object, so you can chain
     *         calls to it.
     */
    public Builder setTitle(CharSequence title) {
      P.mTitle = title;
      return this;
    }

    /**
     * Set a custom view for the dialog title
     */
    public Builder setCustomView(View view) {
      P.mCustomTitleView = view;
      return this;
    }

    public Builder setIcon(Drawable icon) {
      P.mIcon = icon;
      return this;
    }

    /**
     * Sets the callback that will be called if a key is dispatched to
     * the dialog.
     *
     * @param onKeyListener
     *            The callback that will be called if a key is
     *            dispatched to the dialog.
     *
     * @return A reference to the Builder object, so you can chain
     *         calls to it.
     */
    public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
      P.mOnKeyListener = onKeyListener;
      return this;
    }

  /**
     * Set a list of items, supplied by the given {@link ListAdapter}, to be displayed
     * in the dialog as the content; you will be notified of the selected item via the
     * supplied listener.
     *
     * @param adapter
     *            A {@link ListAdapter} to display in the dialog.
     * @param listener
     *            The listener that will be called when an item
     *            is clicked.
     * @return A reference to the Builder object, so you can chain
     *         calls to it.
     */
    public Builder setAdapter(final ListAdapter adapter, final DialogInterface.OnClickListener listener) {
      P.mAdapter = adapter;
      P.mOnClickListener = listener;
      return this;
    }

    /**
     * Set a list of items, which are supplied by the given {@link ListAdapter}, to be
     * displayed in the dialog as the content, you will be notified of the
     * selected item via the supplied listener.
     *
     * @param adapter
     *            The {@link ListAdapter} to supply the list of
     *            items to display.
     * @param checkedItem
     *            Specifies which item is checked. If -1 no items are
     *            checked.
     * @param listener
     *            The listener that will be called when an item
     *            is clicked.
     *
     * @return A reference to the Builder object, so you can chain
     *         calls to it.
     */
    public Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem, final DialogInterface.OnClickListener listener) {
      // This and setAdapter write the same mAdapter and mOnClickListener, so the last call wins.
      P.mAdapter = adapter;
      P.mOnClickListener = listener;
      P.mCheckedItem = checkedItem;
      P.mIsSingleChoice = true;
      return this;
    }

    /**
     * Get a reference to the {@link Context} that the builder has been
     * configured with.
     *
     * @return The {@link Context} that the builder has been
     *         configured with.
     */
    public Context getContext() {
      return P.mContext;
    }

    /**
     * Creates a {@link AlertDialog} with the arguments supplied to this builder. It does not
     * show the dialog.
     */
    public AlertDialog create() {
      AlertDialog dialog = new AlertDialog(P.mContext, mTheme);

      // Params are applied to the controller before the cancel, dismiss and key settings below.
      P.apply(dialog.dialogController);
      dialog.setCancelable(P.mCancelable);
      // Outside-touch cancel is only turned on here and is never explicitly turned off for
      // non-cancelable dialogs.
      if (P.mCancelable) {
        // 设置点击外部取消
        dialog.setCanceledOnTouchOutside(true);
      }
      // Cancel and dismiss listeners are set even when null. The key listener is set only when
      // present.
      dialog.setOnCancelListener(P.mOnCancelListener);
      dialog.setOnDismissListener(P.mOnDismissListener);
      if (P.mOnKeyListener != null) {
        dialog.setOnKeyListener(P.mOnKeyListener);
      }
      return dialog;
    }
  }
}
