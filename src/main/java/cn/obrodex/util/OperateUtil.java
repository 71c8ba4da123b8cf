package cn.obrodex.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.obrodex.ui.browser.BrowserActivity;
import cn.obrodex.ui.share.CQRcodeShareActivity;

import java.io.File;

/**
 * Each method starts an activity from the given context. If no app handles an implicit intent,
 * startActivity throws ActivityNotFoundException.
 */
public class OperateUtil {

	/**
	 * 拨号
	 * 
	 * @param number 电话号码
	 * @param context 上下文
	 */
	public static void ringUp(String number,Context context){
		
		 // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
		 Uri uri= Uri.parse("tel:"+number);  
         Intent it=new Intent(Intent.ACTION_DIAL,uri);  
         context.startActivity(it);  
	}
	
	/**
	 * 发短信
	 * @param number  接收短信人的电话号码
	 * @param content 短信内容
	 * @param context 上下文
	 */
	public static void sendSms(String number,String content,Context context){
		 Uri smsToUri = Uri.parse("smsto:"+number);
         Intent mIntent = new Intent( android.content.Intent.ACTION_SENDTO, smsToUri );
         // "sms_body" is the extra messaging apps read for the prefilled text.
         mIntent.putExtra("sms_body", content);
         context.startActivity( mIntent );
	}
	
	/**
	 * 发Email
	 * @param email  接收者Email
	 * @param content Email内容
	 * @param context 上下文
	 */
	public static void sendEmail(String email,String content,Context context){
        Uri mailToUri = Uri.parse("mailto:"+email);
        Intent mIntent = new Intent( android.content.Intent.ACTION_SENDTO, mailToUri );
        mIntent.putExtra(android.content.Intent.EXTRA_TEXT, content);
        context.startActivity( mIntent );
	}
	
	/**
	 * 超链接到内置浏览器
	 * @param url 链接地址
	 * @param context 上下文
	 * @param showBottom 是否显示底部
	 */
	public static void goToBrowser(String url, Context context, boolean showBottom){
		Intent intent = new Intent(context, BrowserActivity.class);
        // Keep these extra names in step with the ones the receiving activity reads.
        intent.putExtra("url", url);
        intent.putExtra("showBottom", showBottom);
        context.startActivity(intent);
	}
	
	/**
	 * 超链接到分享页
	 * @param title 标题
	 * @param url 链接地址
	 * @param context 上下文
	 */
	public static void goToCQRcodeShare(String title, String url, Context context){
        Intent intent = new Intent(context, CQRcodeShareActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
	}
	
	/**
	 * 隐藏输入法键盘
	 * @param activity activity
	 */
	public static void hideKeyboard(Activity activity){
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = activity.getCurrentFocus();
		// Without a focused view there is no window token to hide the keyboard from.
		if (focus == null)
			return;
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
        imm.hideSoftInputFromWindow(focus.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS );
	}
	
	/**
	 * 确保临时文件路径
	 */
	public static void sureTempPath(){
    	File tempPath = new File(Constants.SDCARD_PATH + Constants.PATH_TEMP);
    	// mkdirs also creates any missing parent directories.
    	if(!tempPath.exists())
    		tempPath.mkdirs();
    }
}
