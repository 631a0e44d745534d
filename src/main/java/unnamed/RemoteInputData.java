/*
 * Holds the settings of a reply input and converts them to the platform android.app.RemoteInput
 * through RemoteInput.Builder, singly or as an array.
 */
package unnamed;

import android.app.RemoteInput;
import android.os.Build;
import android.os.Bundle;

import java.util.Set;

public final class RemoteInputData {
    public CharSequence[] choices;

    public boolean allowFreeFormInput;
    public CharSequence label;

    public Bundle extras;
    public Set<String> allowedDataTypes;
    public int editChoicesBeforeSending;
    public String resultKey;


    public Set<String> getAllowedDataTypes() {
        return this.allowedDataTypes;
    }

    public CharSequence[] getChoices() {

        return choices;
    }

    public Bundle getExtras() {
        return extras;
    }

    public CharSequence getLabel() {
        return label;
    }

    public String getResultKey() {
        return resultKey;
    }

    public int getEditChoicesBeforeSending() {
        return editChoicesBeforeSending;
    }

    public boolean isAllowFreeFormInput() {
        return allowFreeFormInput;
    }

    /**
     * Data-only means no free-form text, no choices, and at least one allowed data type. For
     * example, free-form off, choices null and types {"image/png"} give true; an empty type set
     * gives false.
     */
    public boolean isDataOnly() {
        return !isAllowFreeFormInput() && (getChoices() == null || getChoices().length == 0) && getAllowedDataTypes() != null && !getAllowedDataTypes().isEmpty();
    }

    public static RemoteInput[] toPlatformArray(RemoteInputData[] remoteInputs) {
        // A null array maps to null. Elements must be non-null, since toPlatform reads their
        // fields directly.
        if (remoteInputs == null) {
            return null;
        }
        RemoteInput[] result = new RemoteInput[remoteInputs.length];

        for (int i = 0; i < remoteInputs.length; i++) {
            result[i] = toPlatform(remoteInputs[i]);
        }
        return result;
    }

    public static RemoteInput toPlatform(RemoteInputData remoteInput) {
        // Copies the result key, label, choices, free-form flag and extras into the builder.
        RemoteInput.Builder builder = new RemoteInput.Builder(remoteInput.getResultKey()).setLabel(remoteInput.getLabel()).setChoices(remoteInput.getChoices()).setAllowFreeFormInput(remoteInput.isAllowFreeFormInput()).addExtras(remoteInput.getExtras());
        // setEditChoicesBeforeSending exists on the builder only from API 29, so on older devices
        // that value is dropped.
        if (Build.VERSION.SDK_INT >= 29) {
            builder.setEditChoicesBeforeSending(remoteInput.getEditChoicesBeforeSending());
        }
        return builder.build();
    }

}
