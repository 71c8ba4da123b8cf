/*
 * Converts protocol request beans into a server call, and the server's reply back into response
 * beans, without keeping any state. dataProcess serializes the request with a handler chosen by
 * command code and appends it, Base64- and URL-encoded, to the given URL. It fetches that URL
 * through getDataByReqServer and then parses the text with a second handler chosen by the same
 * code. getDataByReqServer does one HTTP GET and decodes the body as UTF-8.
 */
package cn.obrodex.protocol.util;

import android.util.Log;

import cn.obrodex.common.net.Http;
import cn.obrodex.common.util.StringUtils;
import cn.obrodex.protocol.base.bean.ReqBodyBaseBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;
import cn.obrodex.protocol.serviceImpl.ReqAdvertisementServiceImpl;
import cn.obrodex.protocol.serviceImpl.ReqApnsServiceImpl;
import cn.obrodex.protocol.serviceImpl.ReqCommentDetailServiceImpl;
import cn.obrodex.protocol.serviceImpl.ReqCommentListServiceImpl;
import cn.obrodex.protocol.serviceImpl.ReqCommentServiceImpl;
import cn.obrodex.protocol.serviceImpl.ReqMoreServiceImpl;
import cn.obrodex.protocol.serviceImpl.ReqOauthServiceImpl;
import cn.obrodex.protocol.serviceImpl.ReqPushServiceImpl;
import cn.obrodex.protocol.serviceImpl.ReqReplyServiceImpl;
import cn.obrodex.protocol.serviceImpl.ReqServiceImpl;
import cn.obrodex.protocol.serviceImpl.ReqServiceServiceImpl;
import cn.obrodex.protocol.serviceImpl.RspAdvertisementServiceImpl;
import cn.obrodex.protocol.serviceImpl.RspApnsServiceImpl;
import cn.obrodex.protocol.serviceImpl.RspCommentDetailServiceImpl;
import cn.obrodex.protocol.serviceImpl.RspCommentListServiceImpl;
import cn.obrodex.protocol.serviceImpl.RspCommentServiceImpl;
import cn.obrodex.protocol.serviceImpl.RspCommunityServiceImpl;
import cn.obrodex.protocol.serviceImpl.RspCompanyTrendsServiceImpl;
import cn.obrodex.protocol.serviceImpl.RspDiscountInfoServiceImpl;
import cn.obrodex.protocol.serviceImpl.RspHotInfoServiceImpl;
import cn.obrodex.protocol.serviceImpl.RspMoreServiceImpl;
import cn.obrodex.protocol.serviceImpl.RspOauthServiceImpl;
import cn.obrodex.protocol.serviceImpl.RspPrettyPicServiceImpl;
import cn.obrodex.protocol.serviceImpl.RspPushServiceImpl;
import cn.obrodex.protocol.serviceImpl.RspReplyServiceImpl;
import cn.obrodex.protocol.serviceImpl.RspServiceServiceImpl;
import cn.obrodex.protocol.serviceImpl.RspWallpaperServiceImpl;
import cn.obrodex.util.Constants;

import java.io.IOException;
import java.net.URLEncoder;

import org.json.JSONException;

/**
 * 协议转换 工具类 将协议VO对象转换为 服务器识别的形式 将服务器返回的数据 转换为协议Vo对象
 * 
 */
public class ProtocolBL {

	/**
	 * Builds the request JSON for requestCode, sends it as one GET and parses the reply with the
	 * parser for the same code. reqBean must be the request type that the code selects, or the
	 * cast throws ClassCastException. Network failures surface as IOException and parse failures
	 * as JSONException.
	 */
	public static RspBodyBaseBean dataProcess(ReqBodyBaseBean reqBean,
			String url, int requestCode) throws IOException, JSONException {

		// 转化req bean 为标准json格式的字符串
		String strJson = null;
		// Only commands with their own case here get a dedicated serializer. Any other code,
		// including the hot-info, discount, company-trends, picture, wallpaper and community
		// codes, falls to the generic ReqServiceImpl but still gets its own parser in the second
		// switch.
		switch (requestCode) {
		// 服务接口
		case Constants.CMD_SERVICE:
			// Each case builds a fresh handler instance on every call; none is cached between
			// requests.
			strJson = new ReqServiceServiceImpl().handler(reqBean);
			break;
		// 更多
		case Constants.CMD_MORE:
			strJson = new ReqMoreServiceImpl().handler(reqBean);
			break;
		// 推送信息
		case Constants.CMD_PUSH:
			strJson = new ReqPushServiceImpl().handler(reqBean);
			break;
		// 苹果消息推送
		case Constants.CMD_APNS:
			strJson = new ReqApnsServiceImpl().handler(reqBean);
			break;
		// 帐号信息
		case Constants.CMD_OAUTH:
			strJson = new ReqOauthServiceImpl().handler(reqBean);
			break;
		// 评论
		case Constants.CMD_COMMENT:
			strJson = new ReqCommentServiceImpl().handler(reqBean);
			break;
		// 评论列表
		case Constants.CMD_COMMENT_LIST:
			strJson = new ReqCommentListServiceImpl().handler(reqBean);
			break;
		// 评论详情
		case Constants.CMD_COMMENT_DETAIL:
			strJson = new ReqCommentDetailServiceImpl().handler(reqBean);
			break;
		// 回复
		case Constants.CMD_COMMENT_REPLY:
			strJson = new ReqReplyServiceImpl().handler(reqBean);
			break;
		// 广告
		case Constants.CMD_ADVERTISEMENT:
			strJson = new ReqAdvertisementServiceImpl().handler(reqBean);
			break;
		// 其他
		default:
			// The default also catches unknown or mistyped codes, so a bad code is not rejected
			// before the network call is made.
			strJson = new ReqServiceImpl().handler(reqBean);
			break;
		}
		// 拼接完整的url
		String url_request = url
				+ URLEncoder.encode(
						StringUtils.encodeBase64(strJson.getBytes()), "utf-8");
		// The payload is appended straight onto url with no separator, so url must already end
		// where the parameter value belongs. URL-encoding the Base64 text escapes any characters
		// that are reserved in a query string. The full request URL, payload included, is logged
		// under the tag picture.
		Log.d("picture", "request_url:" + url_request);
		// 向服务器请求信息，并取到回复的结果
		String strRspJson = getDataByReqServer(url_request);

		// 把strRspJson转换为VO对象
		RspBodyBaseBean rspBean = null;
		// This switch has no default, so a code with no case here leaves rspBean null even though
		// the request was already sent.
		switch (requestCode) {
		// 热门信息
		case Constants.CMD_HOT_INFO:
			rspBean = new RspHotInfoServiceImpl().handler(strRspJson);
			break;
		// 特惠商家
		case Constants.CMD_DISCOUNT_INFO:
			rspBean = new RspDiscountInfoServiceImpl().handler(strRspJson);
			break;
		// 商家动态
		case Constants.CMD_COMPANY_TRENDS:
			rspBean = new RspCompanyTrendsServiceImpl().handler(strRspJson);
			break;
		// 爆笑图集
		case Constants.CMD_PRETTY_PIC:
			rspBean = new RspPrettyPicServiceImpl().handler(strRspJson);
			break;
		// 爆笑壁纸
		case Constants.CMD_WALLPAPER:
			rspBean = new RspWallpaperServiceImpl().handler(strRspJson);
			break;
		// 问答社区
		case Constants.CMD_COMMUNITY:
			rspBean = new RspCommunityServiceImpl().handler(strRspJson);
			break;
		// 服务接口
		case Constants.CMD_SERVICE:
			rspBean = new RspServiceServiceImpl().handler(strRspJson);
			break;
		// 更多
		case Constants.CMD_MORE:
			rspBean = new RspMoreServiceImpl().handler(strRspJson);
			break;
		// 推送信息
		case Constants.CMD_PUSH:
			rspBean = new RspPushServiceImpl().handler(strRspJson);
			break;
		// 苹果消息推送
		case Constants.CMD_APNS:
			rspBean = new RspApnsServiceImpl().handler(strRspJson);
			break;
		// 账号信息
		case Constants.CMD_OAUTH:
			rspBean = new RspOauthServiceImpl().handler(strRspJson);
			break;
		// 评论
		case Constants.CMD_COMMENT:
			rspBean = new RspCommentServiceImpl().handler(strRspJson);
			break;
		// 评论列表
		case Constants.CMD_COMMENT_LIST:
			rspBean = new RspCommentListServiceImpl().handler(strRspJson);
			break;
		// 评论详情
		case Constants.CMD_COMMENT_DETAIL:
			rspBean = new RspCommentDetailServiceImpl().handler(strRspJson);
			break;
		// 回复
		case Constants.CMD_COMMENT_REPLY:
			rspBean = new RspReplyServiceImpl().handler(strRspJson);
			break;
		// 广告
		case Constants.CMD_ADVERTISEMENT:
			rspBean = new RspAdvertisementServiceImpl().handler(strRspJson);
			break;
		}
		// A non-null bean comes back only for the codes listed in the switch above; the reply is
		// not otherwise checked here.
		return rspBean;

	}

	/**
	 * 和服务器的通信方法, 通过http的get方式请求url，并将返回结果以
	 * string形式返回。
	 * 
	 * @param url
	 *            发送请求的url
	 * @return string 服务器返回的结果 如果无返回值，则返回空字符串
	 * @throws IOException
	 */
	public static String getDataByReqServer(String url) throws IOException {
		// Starting from an empty string means a null body from Http reaches the parsers in
		// dataProcess as "" rather than null.
		String rspStr = "";
		// Any IOException from this call is not caught and passes up to dataProcess and its
		// caller.
		byte[] rspBytes = Http.getWebContentByGet(url);
		if (rspBytes != null) {
			// The body is always decoded as UTF-8, whatever charset the server declares.
			rspStr = new String(rspBytes, "utf-8");
		}
		return rspStr;
	}

}
