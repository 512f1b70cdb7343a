/*
 * Preconfigures an AlertDialog builder with a network-unavailable title, a retry message and a
 * Retry button; callers still create or show the dialog, and tapping Retry only logs before the
 * dialog closes.
 */
package com.braravia.fio.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.braravia.fio.R;

public class PromptNetworkUnavailableDialog extends AlertDialog.Builder {

	public static final String TAG = "NetworkDialog";

	public PromptNetworkUnavailableDialog(Context context) {
		super(context);
		setTitle(R.string.network_unavailable);
		setMessage(R.string.retry_network);
		setPositiveButton(
				R.string.retry,
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.d(TAG, "onClick");

					}
				});
	}

}
