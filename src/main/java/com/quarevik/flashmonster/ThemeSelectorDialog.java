/*
 * Shows a popup for switching among the green, white, black and blue themes, each of which has its
 * own activity class. onCreate inflates the layout, applies the shared typeface, colors the
 * heading and root for the current theme, and labels the active theme's entry. Tapping a theme
 * image always closes the dialog. If that theme is not already active, finishActivity closes the
 * current theme activity's camera and finishes the activity, the new theme is saved in
 * SettingStore, and MainActivity is started with the THEME_SWITCH extra set to true.
 */
package com.quarevik.flashmonster;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevik.flashmonster.menusetting.SettingStore;
import com.quarevik.flashmonster.util.Constant;
import com.quarevik.flashmonster.util.Util;

public class ThemeSelectorDialog extends Dialog {

	private TextView themeSettingHeading;
    private TextView textViewWhiteSetting;
    private TextView textViewBlackSetting;
    private TextView textViewBlueSetting;
    private TextView textViewGreenSetting;
    private TextView textViewComingSoonSetting;
    private LinearLayout themesettingRoot;

    /**
     * Kept from the constructor because finishActivity casts it to the current theme's activity
     * class. The dialog must therefore be created with that activity, or the cast throws
     * ClassCastException.
     */
    private Context context;

    public ThemeSelectorDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A transparent window background lets only the inflated layout's own colors show.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // This must come before setContentView at the end of onCreate, because window features
        // cannot be requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(Color.argb(0,0,0,0));
        LayoutInflater factory = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot true, the returned view is the LinearLayout root, and the lookups
        // below search its inflated children.
        View view = factory.inflate(R.layout.theme_setting, layout, true);
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        textViewBlackSetting = (TextView) view.findViewById(R.id.textViewBlackSetting);
        textViewWhiteSetting = (TextView) view.findViewById(R.id.textViewWhiteSetting);
        textViewGreenSetting = (TextView) view.findViewById(R.id.textViewGreenSetting);
        textViewBlueSetting = (TextView) view.findViewById(R.id.textViewBlueSetting);
        
        themeSettingHeading = (TextView) view.findViewById(R.id.themeSettingHeading);
        textViewComingSoonSetting = (TextView) view.findViewById(R.id.textViewComingSoonSetting);
        themesettingRoot = (LinearLayout) view.findViewById(R.id.themesettingRoot);

        textViewBlackSetting.setTypeface(Util.getTypeface(context));
        textViewWhiteSetting.setTypeface(Util.getTypeface(context));
        textViewGreenSetting.setTypeface(Util.getTypeface(context));
        textViewBlueSetting.setTypeface(Util.getTypeface(context));

        themeSettingHeading.setTypeface(Util.getTypeface(context));
        textViewComingSoonSetting.setTypeface(Util.getTypeface(context));

        // Both methods read the stored theme, so the colors and the "Active" label reflect the
        // theme that was active when the dialog opened.
        setBackgroundColor();
        setThemeStatusText();
        
        ImageView imageViewGreenThemeSetting = (ImageView)view.findViewById(R.id.imageViewGreenThemeSetting);
        imageViewGreenThemeSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed on every tap, and the steps below run only when a
                // different theme is picked; choosing the active theme just closes the popup.
                dismiss();
                if(SettingStore.getinstance(context).getThemeSelect() != Constant.GREEN_THEME_SELECT){
                    // finishActivity must run before setThemeSelect because it reads the stored
                    // theme to decide which activity to close. Saving the new theme first would
                    // make it cast the context to the new theme's class and close the wrong
                    // camera.
                    finishActivity();
                    SettingStore.getinstance(context).setThemeSelect(Constant.GREEN_THEME_SELECT);
                    // The restart goes through MainActivity with THEME_SWITCH set to true, rather
                    // than opening a theme activity directly.
                    Intent startMain=new Intent(context, MainActivity.class);
                    startMain.putExtra(Constant.THEME_SWITCH, true);
                    context.startActivity(startMain);
                }
            }
        });
        
        ImageView imageViewWhiteThemeSetting = (ImageView)view.findViewById(R.id.imageViewWhiteThemeSetting);
        imageViewWhiteThemeSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                // Same flow as the green handler, applied to the white theme.
                if(SettingStore.getinstance(context).getThemeSelect() != Constant.WHITE_THEME_SELECT){
                    finishActivity();
                    SettingStore.getinstance(context).setThemeSelect(Constant.WHITE_THEME_SELECT);
                    Intent startMain=new Intent(context, MainActivity.class);
                    startMain.putExtra(Constant.THEME_SWITCH, true);
                    context.startActivity(startMain);
                }
            }
        });

        ImageView imageViewBlackThemeSetting = (ImageView)view.findViewById(R.id.imageViewBlackThemeSetting);
        imageViewBlackThemeSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                // Same flow as the green handler, applied to the black theme.
                if(SettingStore.getinstance(context).getThemeSelect() !=Constant.BLACK_THEME_SELECT){
                    finishActivity();
                    SettingStore.getinstance(context).setThemeSelect(Constant.BLACK_THEME_SELECT);
                    Intent startMain=new Intent(context, MainActivity.class);
                    startMain.putExtra(Constant.THEME_SWITCH, true);
                    context.startActivity(startMain);
                }
            }
        });

        ImageView imageViewBlueThemeSetting = (ImageView)view.findViewById(R.id.imageViewBlueThemeSetting);
        imageViewBlueThemeSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                // Same flow as the green handler, applied to the blue theme.
                if(SettingStore.getinstance(context).getThemeSelect() != Constant.BLUE_THEME_SELECT){
                    finishActivity();
                    SettingStore.getinstance(context).setThemeSelect(Constant.BLUE_THEME_SELECT);
                    Intent startMain=new Intent(context, MainActivity.class);
                    startMain.putExtra(Constant.THEME_SWITCH, true);
                    context.startActivity(startMain);
                }
            }
        });

        setContentView(layout, param);
    }

	/**
	 * Only the active theme's label is changed to "Active", and the others keep their layout text.
	 * A stored value that matches none of the four constants leaves every label unchanged.
	 */
	private void setThemeStatusText() {
		if(SettingStore.getinstance(context).getThemeSelect() == Constant.BLUE_THEME_SELECT){
			textViewBlueSetting.setText("Active");
		}else if(SettingStore.getinstance(context).getThemeSelect() == Constant.GREEN_THEME_SELECT){
			textViewGreenSetting.setText("Active");
		}else if(SettingStore.getinstance(context).getThemeSelect() == Constant.WHITE_THEME_SELECT){
			textViewWhiteSetting.setText("Active");
		}else if(SettingStore.getinstance(context).getThemeSelect() == Constant.BLACK_THEME_SELECT){
			textViewBlackSetting.setText("Active");
		}
	}

    /**
     * Calls the static cameraClose of the activity class that matches the stored theme, then
     * finishes that activity, so the camera is released as the activity goes. The context must be
     * an instance of that same class. If the stored value matches no theme, nothing is closed and
     * no cast is made.
     */
    private void finishActivity() {
        if(SettingStore.getinstance(context).getThemeSelect() == Constant.BLUE_THEME_SELECT){
            BlueThemeActivity.cameraClose();
            ((BlueThemeActivity)context).finish();
        }else if(SettingStore.getinstance(context).getThemeSelect() == Constant.GREEN_THEME_SELECT){
            GreenThemeActivity.cameraClose();
            ((GreenThemeActivity)context).finish();
        }else if(SettingStore.getinstance(context).getThemeSelect() == Constant.WHITE_THEME_SELECT){
            WhiteThemeActivity.cameraClose();
            ((WhiteThemeActivity)context).finish();
        }else if(SettingStore.getinstance(context).getThemeSelect() == Constant.BLACK_THEME_SELECT){
            BlackThemeActivity.cameraClose();
            ((BlackThemeActivity)context).finish();
        }
    }

    /**
     * White and black share the grey heading and the black root. The heading colors are opaque
     * ARGB values set in code, while the root colors come from resources. A theme value that
     * matches no branch leaves both backgrounds as the layout defines them.
     */
    private void setBackgroundColor() {
        if(SettingStore.getinstance(context).getThemeSelect() == Constant.GREEN_THEME_SELECT){
            themeSettingHeading.setBackgroundColor(Color.argb(255, 112, 153, 18));
            themesettingRoot.setBackgroundColor(context.getResources().getColor(R.color.green));
        }else if(SettingStore.getinstance(context).getThemeSelect() == Constant.WHITE_THEME_SELECT || SettingStore.getinstance(context).getThemeSelect() == Constant.BLACK_THEME_SELECT){
            themeSettingHeading.setBackgroundColor(Color.argb(255, 128, 128, 128));
            themesettingRoot.setBackgroundColor(context.getResources().getColor(R.color.black));
        }else if(SettingStore.getinstance(context).getThemeSelect() == Constant.BLUE_THEME_SELECT){
            themeSettingHeading.setBackgroundColor(Color.argb(255, 27, 87, 87));
            themesettingRoot.setBackgroundColor(context.getResources().getColor(R.color.blue));
        }

    }
}
