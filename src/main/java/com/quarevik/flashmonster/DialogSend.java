/*
 * Builds a share dialog listing every activity that accepts a plain-text ACTION_SEND. The
 * constructor queries the package manager into appList, which the grid adapter renders as
 * label-and-icon cells; tapping a cell sends a fixed recommendation text with this app's store
 * link straight to that activity and closes the dialog. Heading and background colours follow the
 * theme saved in SettingStore.
 */
package com.quarevik.flashmonster;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevik.flashmonster.menusetting.SettingStore;
import com.quarevik.flashmonster.util.Constant;
import com.quarevik.flashmonster.util.Util;

import java.util.ArrayList;

public class DialogSend extends Dialog  {

	/**
	 * Filled once by setSendingAppList; the adapter and the click handler both index it by grid
	 * position, so the two stay in step.
	 */
	private ArrayList<ResolveInfo> appList;
	private TextView textViewHeading;
	private LinearLayout root;
	private Context context;
	

	/**
	 * The window background and title flag are set before setContentView, the order Android
	 * requires for requestWindowFeature.
	 */
	@SuppressLint("NewApi")
	public DialogSend(Context context) {
		super(context);
		this.context = context;
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_send, null, false);
		ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Must run before the adapter is attached, since getCount reads appList and would fail on
		// null.
		setSendingAppList();
		
		textViewHeading = (TextView) view.findViewById(R.id.textViewHeading);
		textViewHeading.setTypeface(Util.getTypeface(context));
		root = (LinearLayout) view.findViewById(R.id.LayoutRoot);
		GridView gridView = (GridView) view.findViewById(R.id.gridView1);
		GridAdapter gridapter = new GridAdapter();
		gridView.setAdapter(gridapter);
		// Called only after textViewHeading and root are looked up, as it sets colours on both.
		setBackGroundColor();
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				sendAppLink(appList.get(position));
				dismiss();
			}
		});
		setContentView(view, param);

	}
	
	/**
	 * Green and blue themes get their own colours; any other saved theme value falls back to the
	 * black pair.
	 */
	private void setBackGroundColor() {
		if (SettingStore.getinstance(context).getThemeSelect() == Constant.GREEN_THEME_SELECT) {
			textViewHeading.setBackgroundColor(context.getResources()
					.getColor(R.color.green_foc));
			root.setBackgroundColor(context.getResources().getColor(R.color.green));
		} else if (SettingStore.getinstance(context).getThemeSelect() == Constant.BLUE_THEME_SELECT) {
			textViewHeading.setBackgroundColor(context.getResources()
					.getColor(R.color.blue_foc));
			root.setBackgroundColor(context.getResources().getColor(R.color.blue));
		} else {
			textViewHeading.setBackgroundColor(context.getResources()
					.getColor(R.color.black_foc));
			root.setBackgroundColor(context.getResources().getColor(R.color.black));
		}

	}




	class GridAdapter extends BaseAdapter {		
		

		@Override
		public int getCount() {
			return appList.size();
		}

		@Override
		public Object getItem(int position) {
			return appList.get(position);
		}

		/**
		 * Every row reports id 0; the click handler works from position, not id.
		 */
		@Override
		public long getItemId(int position) {
			return 0;
		}

		@SuppressLint("NewApi")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled cell when the grid offers one, inflating a new layout only when
			// convertView is null.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.grid_view_adapter, null, false);
			}
			TextView textView = (TextView) convertView
					.findViewById(R.id.textViewSendingAppNmae);
			textView.setTypeface(Util.getTypeface(context));
			textView.setText(appList.get(position).loadLabel(context.getPackageManager()));
			ImageView imageView = (ImageView) convertView
					.findViewById(R.id.imageViewSendingAppNmae);
			// setBackground exists from Jelly Bean on; older releases use setBackgroundDrawable
			// for the same icon.
			if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.JELLY_BEAN) {
				imageView.setBackground(appList.get(position).loadIcon(context.getPackageManager()));
				
			} else {
				imageView.setBackgroundDrawable(appList.get(position).loadIcon(context.getPackageManager()));
			}
			
			return convertView;
		}

	}

	/**
	 * Both the message and the store link are built from this app's own package name.
	 */
	private void sendAppLink(ResolveInfo appDetails) {
		Intent targetShareIntent = new Intent(android.content.Intent.ACTION_SEND);

		targetShareIntent.setType("text/plain");
		String shareBody = "I just came across this awesome app. you should also give it a try";
		shareBody += "\nDownload now from"+"\n"+"http://play.google.com/store/apps/details?id=" + context.getPackageName();
		targetShareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		// Naming the chosen activity sends it straight to that target without a system chooser.
		targetShareIntent.setClassName(appDetails.activityInfo.packageName, appDetails.activityInfo.name);
		context.startActivity(targetShareIntent);

	}

	/**
	 * queryIntentActivities returns a List; the cast here relies on it being an ArrayList.
	 */
	private void setSendingAppList() {
		PackageManager pm = context.getPackageManager();
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		appList = (ArrayList<ResolveInfo>) pm.queryIntentActivities(sendIntent, 0);

	}

	
}
