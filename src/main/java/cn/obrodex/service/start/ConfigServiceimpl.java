/*
 * Reads the start-up configuration XML and writes what it finds into shared static fields and
 * lists on Constants. tryParseResponse builds a SAX parser and feeds the stream to the inner
 * handler. startElement turns recognised elements into beans or flags and remembers each element's
 * name attribute. characters then routes the element's text to a Constants field chosen by that
 * remembered name. Nothing here resets Constants first, so each parse adds to whatever is already
 * stored.
 */
package cn.obrodex.service.start;

import cn.obrodex.common.util.FileLog;
import cn.obrodex.common.util.StringUtils;
import cn.obrodex.dataaccess.bean.FullViewBean;
import cn.obrodex.dataaccess.bean.MediaInfoBean;
import cn.obrodex.dataaccess.bean.MoreItemBean;
import cn.obrodex.dataaccess.bean.PartInfoBean;
import cn.obrodex.util.Constants;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/*启动接口的启动类
 * */
public class ConfigServiceimpl {
	/**
	 * Attribute keys read in startElement; the value of ATT_NAME also becomes the key that
	 * characters uses to route text.
	 */
	private static final String ATT_NAME = "name";
	private static final String ATT_COVER = "cover";
	private static final String ATT_VALUE = "value";
	private static final String ATT_URL = "url";
	private static final String ATT_TYPE = "type";
	private static final String ATT_BACKGROUND = "background";
	private static final String ATT_DESC = "desc";
	private static final String ATT_IMG_NAME = "imgName";
	private static final String ATT_EXT_NAME = "extName";
	private static final String ATT_IMG_COUNT = "imgCount";
	private static final String ATT_STATUS = "status";
	private static final String ATT_LABLE = "lable";
	private static final String ATT_IS_SOLID = "isSolid";
	private static final String ATT_IS_LOCAL = "isLocal";
	/**
	 * These public keys are the attributes read from moreItem elements.
	 */
	public static final String ATT_NAME_DESC = "desc";
	public static final String ATT_NAME_TITLE = "title";
	public static final String ATT_NAME_URL = "url";
	public static final String ATT_NAME_HEAD = "head";
	private static final String ATT_NAME_SHARE = "share";
	private static final String ATT_NAME_INVITE = "invite";
	private static final String ATT_NAME_EMAIL_SUBJECT = "emailSubject";
	private static final String ATT_NAME_EMAIL_CONTENT = "emailContent";
	private static final String ATT_NAME_APP_NAME = "appName";
	private static final String ATT_NAME_SITE_ID = "siteId";
	private static final String ATT_NAME_SHOP_ID = "shopId";
	private static final String ATT_NAME_SHOW_SHOP = "showShop";
	private static final String ATT_NAME_ACCESS_LINK = "accessLink";
	private static final String ATT_NAME_REG_LINK = "regLink";
	private static final String ATT_NAME_SHOP_LINK = "shopLink";
	private static final String ATT_NAME_YY_SEARCH = "yySearch";
	private static final String ATT_NAME_DOWLOAD_LINK = "appDownloadLink";
	private static final String ATT_NAME_FEEDBACK = "feedback";

	/** tab栏主模块 */
	private static final String TAG_TABITEM = "tabItem";
	/** 产品显示模块 */
	private static final String TAG_MODULE = "module";
	/** 热点模块 */
	private static final String TAG_HOTITEM = "hotItem";
	/** 美图模块 */
	private static final String TAG_PRETTY_PIC = "prettyPic";
	/** 批量动画模块 */
	private static final String TAG_MEDIA_LIST = "mediaList";
	/** 单个动画模块 */
	private static final String TAG_MEDIA = "media";
	/** more主模块 */
	private static final String TAG_MORE_ITEM = "moreItem";
	/** 大图模块 */
	private static final String TAG_FULL_VIEW = "fullView";

	/** 生活气质 */
	public static final String ATT_NAME_BEAUTY = "beauty";
	/** 生活资讯(生活趋势) */
	public static final String ATT_NAME_TRENDS = "trends";
	/** 抢购（商品) */
	public static final String ATT_NAME_PRODUCT = "product";
	/** 热点 */
	public static final String ATT_NAME_HOTSPOT = "hotspot";
	/** 社区 */
	public static final String ATT_NAME_COMMUNITY = "community";
	/** 推荐 */
	public static final String ATT_NAME_RECOMMEND = "recommend";
	/** 优惠推送(商城活动) */
	public static final String ATT_NAME_DISCOUNT = "discount";
	/** 图片 */
	public static final String ATT_NAME_SOLID = "solid";
	/** 视频 */
	public static final String ATT_NAME_VIDEO = "video";
	/** 壁纸 */
	public static final String ATT_NAME_WALLPAPER = "wallpaper";
	/** more主模块 */
	public static final String ATT_NAME_MORE = "more";
	/** 服务(商城显示) */
	public static final String ATT_NAME_SERVICE = "service";
	/**
	 * Like the keys above, these are matched against the remembered name attribute in characters,
	 * not against element tags.
	 */
	private static final String ATT_NAME_SINA_WEIBO_APP_KEY = "sinaWeiboAppKey";
	private static final String ATT_NAME_SINA_WEIBO_APP_SECKET = "sinaWeiboAppSecket";
	private static final String ATT_NAME_SINA_WEIBO_REDIRECT_URI = "sinaWeiboRedirectUri";
	private static final String ATT_NAME_TENCENT_WEIBO_APP_KEY = "tencentWeiboAppKey";
	private static final String ATT_NAME_TENCENT_WEIBO_APP_SECKET = "tencentWeiboAppSecket";
	/**
	 * Unlike its neighbours this is an instance field, but it is used the same way, as a name
	 * value matched in characters.
	 */
	private final String ATT_NAME_AUTO_AUTHORIZE="auto-authorize";
	//微信平台名字
	private final String ATT_NAME_Module_weixin="weixin";
	/**
	 * Parses the start-up config XML into static fields and lists on Constants. List entries are
	 * appended and text values are concatenated, so parsing twice duplicates list items and
	 * doubles strings. The stream is closed whether or not parsing succeeds.
	 */
	public void tryParseResponse(InputStream input)
			throws ParserConfigurationException, SAXException, IOException {
		SAXParserFactory saxparserfactory = SAXParserFactory.newInstance();
		// Namespace awareness makes the parser fill localName, which every branch of startElement
		// compares against; without it localName may arrive empty and no branch would match.
		saxparserfactory.setNamespaceAware(true);
		// 禁止解析外部实体
		try {
			// Turning off external entities keeps the parser from fetching outside content; if the
			// factory rejects either feature, the exception is swallowed and parsing goes ahead
			// with its default settings.
			saxparserfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxparserfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
			// 解析器不支持时忽略
		}
		SAXParser saxparser = saxparserfactory.newSAXParser();
		// A new handler per call means the remembered name starts as null for each document.
		SaxParser handler = new SaxParser();
		try {
			saxparser.parse(input, handler);
		} finally {
			input.close();
		}
	}

	/**
	 * A SAX callback handler; its only state is the name attribute of the last element that
	 * started.
	 */
	private final class SaxParser extends DefaultHandler {
		/**
		 * The name attribute of the most recent start tag, or null if that tag had none;
		 * characters reads it to pick a target field.
		 */
		private String name;

		public SaxParser() {
		}

		@Override
		public void startDocument() throws SAXException {
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			System.out.println(localName);
			// Read for every element, so elements outside the branches below still update the
			// remembered name at the end.
			String name = attributes.getValue(ATT_NAME);
			if (TAG_TABITEM.equals(localName)) {
				if(name==null||name.equals("")){
					return;
				}
				// A missing or non-numeric status throws NumberFormatException, which is not
				// caught here and ends the parse; for example status="0" drops the tab and
				// status="1" adds it.
				int status = Integer.valueOf(attributes.getValue(ATT_STATUS));
				String lable = attributes.getValue(ATT_LABLE);
				if (status == 0)
					return;
				PartInfoBean partInfoBean = new PartInfoBean();
				partInfoBean.setName(name);
				partInfoBean.setLable(lable);
				Constants.TAB_PART_LIST.add(partInfoBean);
			} else if (TAG_MODULE.equals(localName)) {
				if(name==null||name.equals("")){
					return;
				}
				int status = Integer.valueOf(attributes.getValue(ATT_STATUS));
				if (status == 0)
					return;
				PartInfoBean partInfoBean = new PartInfoBean();
				partInfoBean.setName(name);
				Constants.PRODUCT_PART_LIST.add(partInfoBean);
			} else if (TAG_HOTITEM.equals(localName)) {
				if(name==null||name.equals("")){
					return;
				}
				String lable = attributes.getValue(ATT_LABLE);
				int status = Integer.valueOf(attributes.getValue(ATT_STATUS));
				if (status == 0)
					return;
				PartInfoBean partInfoBean = new PartInfoBean();
				partInfoBean.setName(name);
				partInfoBean.setLable(lable);
				Constants.HOT_PART_LIST.add(partInfoBean);
			} else if (TAG_PRETTY_PIC.equals(localName)) {
				// prettyPic and mediaList set single values, so a later element of the same kind
				// overwrites an earlier one.
				Constants.isSolid = Integer.valueOf(attributes
						.getValue(ATT_IS_SOLID));
			} else if (TAG_MEDIA_LIST.equals(localName)) {
				Constants.MEDIA_LIST.setIsLocal(Integer.valueOf(attributes
						.getValue(ATT_IS_LOCAL)));
			} else if (TAG_MEDIA.equals(localName)) {
				// Each media element is appended to the list held by the shared MEDIA_LIST,
				// whatever mediaList it sits in.
				MediaInfoBean mediaInfoBean = new MediaInfoBean();
				mediaInfoBean.setCover(attributes.getValue(ATT_COVER));
				mediaInfoBean.setDesc(attributes.getValue(ATT_DESC));
				mediaInfoBean.setValue(attributes.getValue(ATT_VALUE));
				mediaInfoBean.setUrl(attributes.getValue(ATT_URL));
				// The type is narrowed to a byte, so values above 127 wrap; type="300" is stored
				// as 44.
				mediaInfoBean.setType(Integer.valueOf(attributes
						.getValue(ATT_TYPE)).byteValue());
				mediaInfoBean.setBackground(attributes.getValue(ATT_BACKGROUND));
				Constants.MEDIA_LIST.getMediaInfoBeans().add(mediaInfoBean);
			} else if (TAG_MORE_ITEM.equals(localName)) {
				// moreItem entries have no status check and are always appended, even when every
				// attribute is absent.
				MoreItemBean moreItemBean = new MoreItemBean();
				moreItemBean.setHead(attributes.getValue(ATT_NAME_HEAD));
				moreItemBean.setTitle(attributes.getValue(ATT_NAME_TITLE));
				moreItemBean.setDesc(attributes.getValue(ATT_NAME_DESC));
				moreItemBean.setUrl(attributes.getValue(ATT_NAME_URL));
				Constants.MORE_ITEM_LIST.add(moreItemBean);
			} else if (TAG_FULL_VIEW.equals(localName)) {
				FullViewBean fullViewBean = new FullViewBean();
				fullViewBean.setImgName(attributes.getValue(ATT_IMG_NAME));
				// imgCount is required; a missing value throws out of the parse like status does.
				fullViewBean.setImgCount(Integer.valueOf(attributes
						.getValue(ATT_IMG_COUNT)));
				fullViewBean.setExtName(attributes.getValue(ATT_EXT_NAME));
				Constants.FULL_VIEW_LIST.add(fullViewBean);
			}
			// Stored after the branches, so an element with no name attribute clears the routing
			// key and its text is ignored.
			this.name = name;
		}

		@Override
		public void characters(char ch[], int start, int length) throws SAXException {
			// SAX can deliver one text node over several calls; each piece is cleaned and handled
			// on its own.
			String content = new String(ch, start, length).replace("//s+/g", "");
			content = StringUtils.replaceBlank(content);
			try {
			// Text is used only when a name is remembered and the cleaned piece is not empty;
			// number-format errors are caught below and logged instead of stopping the parse.
			if (name != null && !name.equals("") && content != null
					&& !content.equals("")) {
				if (name.equals(ATT_NAME_SHARE)) {
					// Text values are appended, so pieces of a split text node join back together,
					// but a second parse doubles each string.
					Constants.SHARE_CONTENT += content;
				} else if (name.equals(ATT_NAME_INVITE)) {
					Constants.INVITE_FRIEND_SMS_CONTENT += content;
				} else if (name.equals(ATT_NAME_EMAIL_SUBJECT)) {
					Constants.EMAIL_SUBJECT += content;
				} else if (name.equals(ATT_NAME_EMAIL_CONTENT)) {
					Constants.EMAIL_CONTENT += content;
				} else if (name.equals(ATT_NAME_APP_NAME)) {
					Constants.APP_NAME += content;
				} else if (name.equals(ATT_NAME_SHOW_SHOP)) {
					// Numeric values are parsed from each piece, so if a number arrives split over
					// two calls, the last piece overwrites the first.
					Constants.SHOW_SHOP = Integer.valueOf(content);
				} else if (name.equals(ATT_NAME_SHOP_ID)) {
					Constants.SHOP_ID = Integer.valueOf(content);
				} else if (name.equals(ATT_NAME_SITE_ID)) {
					Constants.SITE_ID = Integer.valueOf(content);
				} else if (name.equals(ATT_NAME_ACCESS_LINK)) {
					Constants.ACCESS_SERVICE_LINK += content;
				} else if (name.equals(ATT_NAME_YY_SEARCH)) {
					Constants.YY_SEARCH += content;
				} else if (name.equals(ATT_NAME_REG_LINK)) {
					Constants.REG_LINK += content;
				} else if (name.equals(ATT_NAME_FEEDBACK)) {
					Constants.FEEDBACK += content;
				} else if (name.equals(ATT_NAME_SHOP_LINK)) {
					Constants.SHOP_LINK += content;
				} else if (name.equals(ATT_NAME_DOWLOAD_LINK)) {
					Constants.APP_DOWLOAD_LINK += content;
				}else if(name.equals(ATT_NAME_AUTO_AUTHORIZE)){
					// Only the value 1 turns auto-authorize on; any other number turns it off.
					Constants.SINA_WEIBO_AUTO_AUTHORIZE=(Integer.valueOf(content)==1)?true:false;
				}else if(name.equals(ATT_NAME_SINA_WEIBO_APP_KEY)){
					Constants.SINA_WEIBO_APP_KEY += content;
				}else if(name.equals(ATT_NAME_SINA_WEIBO_APP_SECKET)){
					Constants.SINA_WEIBO_APP_SECKET += content;
				}else if(name.equals(ATT_NAME_SINA_WEIBO_REDIRECT_URI)){
					Constants.SINA_WEIBO_REDIRECT_URI += content;
				}else if(name.equals(ATT_NAME_TENCENT_WEIBO_APP_KEY)){
					Constants.TENCENT_WEIBO_APP_KEY += content;
				}else if(name.equals(ATT_NAME_TENCENT_WEIBO_APP_SECKET)){
					Constants.TENCENT_WEIBO_APP_SECKET += content;
				}else if(name.equals(ATT_NAME_Module_weixin)){//微信平台首页显示开关
					Constants.weixin = Integer
					.valueOf(content);
					
				}
			}}					catch (Exception e) {
						// Only the message is logged; the field keeps its previous value and
						// parsing continues.
						FileLog.log("ConfigServiceimpl.characters"+e.getMessage());
					}	
		}

		/**
		 * The name is not cleared here, so text after a closing tag is still routed by the last
		 * start tag's name until another element starts.
		 */
		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
		}

		@Override
		public void endDocument() throws SAXException {
			super.endDocument();
		}
	}

}
