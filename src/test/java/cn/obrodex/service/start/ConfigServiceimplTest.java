/*
 * Parses a config XML with tryParseResponse and checks the static settings and lists it leaves in
 * Constants. Named item elements set scalar fields, and tabItem, module and hotItem fill the tab,
 * product and hot part lists. mediaList fills MEDIA_LIST and moreItem fills MORE_ITEM_LIST.
 */
package cn.obrodex.service.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.obrodex.AppTestCase;
import cn.obrodex.dataaccess.bean.MediaInfoBean;
import cn.obrodex.dataaccess.bean.MoreBaseBean;
import cn.obrodex.dataaccess.bean.PartInfoBean;
import cn.obrodex.util.Constants;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;

public class ConfigServiceimplTest extends AppTestCase {

	/**
	 * Maps each bean through the getter and compares the list's toString, so order counts.
	 */
	private static <T> String names(List<T> beans, Function<T, Object> getter) {
		List<Object> values = new ArrayList<Object>();
		for (T bean : beans)
			values.add(getter.apply(bean));
		return values.toString();
	}

	/**
	 * Items with status 0 or no name are skipped; text loses its blanks; a bad number leaves its
	 * setting as it was; media and more items are read whole.
	 */
	@Test
	public void parsesSettingsAndItems() throws Exception {
		// Reset to false first, so true after parsing can only come from auto-authorize 1.
		Constants.SINA_WEIBO_AUTO_AUTHORIZE = false;
		// Each skip rule has its own element: status 0, a missing name attribute, an empty name
		// and a bare hotItem.
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><config>"
				+ "<item name=\"appName\">\n\tMy Shop\n</item><item name=\"shopId\">7</item>"
				+ "<item name=\"siteId\">x</item><item name=\"accessLink\">http://h</item>"
				+ "<item name=\"auto-authorize\">1</item>"
				+ "<tabItem name=\"hotspot\" lable=\"Hot\" status=\"1\"/><tabItem name=\"more\" status=\"0\"/>"
				+ "<tabItem lable=\"none\"/><module name=\"solid\" status=\"1\"/><module name=\"video\" status=\"0\"/>"
				+ "<module name=\"\"/><hotItem name=\"recommend\" lable=\"R\" status=\"1\"/>"
				+ "<hotItem name=\"trends\" status=\"0\"/><hotItem/>"
				+ "<mediaList isLocal=\"1\"><media cover=\"c\" desc=\"d\" value=\"v\" url=\"u\" type=\"2\" background=\"b\"/></mediaList>"
				+ "<moreItem head=\"H\" title=\"T\" desc=\"D\" url=\"U\"/>"
				+ "</config>";
		new ConfigServiceimpl().tryParseResponse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));

		// The newline and tab around the app name are dropped, and so is the space inside it.
		assertEquals("MyShop", Constants.APP_NAME);
		assertEquals(7, Constants.SHOP_ID);
		// siteId x is not a number, so SITE_ID stays 0 as before parsing.
		assertEquals(0, Constants.SITE_ID);
		assertEquals("http://h", Constants.ACCESS_SERVICE_LINK);
		assertTrue(Constants.SINA_WEIBO_AUTO_AUTHORIZE);
		assertEquals("[hotspot]", names(Constants.TAB_PART_LIST, PartInfoBean::getName));
		assertEquals("[Hot]", names(Constants.TAB_PART_LIST, PartInfoBean::getLable));
		assertEquals("[solid]", names(Constants.PRODUCT_PART_LIST, PartInfoBean::getName));
		assertEquals("[recommend]", names(Constants.HOT_PART_LIST, PartInfoBean::getName));
		// The isLocal attribute on mediaList is read as a number, and every media attribute is
		// copied as text except type.
		assertEquals(1, Constants.MEDIA_LIST.getIsLocal());
		List<MediaInfoBean> media = Constants.MEDIA_LIST.getMediaInfoBeans();
		assertEquals(1, media.size());
		MediaInfoBean m = media.get(0);
		assertEquals("c d v u 2 b", m.getCover() + " " + m.getDesc() + " " + m.getValue() + " " + m.getUrl() + " "
				+ m.getType() + " " + m.getBackground());
		assertEquals(1, Constants.MORE_ITEM_LIST.size());
		MoreBaseBean more = Constants.MORE_ITEM_LIST.get(0);
		assertEquals("H T D U", more.getHead() + " " + more.getTitle() + " " + more.getDesc() + " " + more.getUrl());
	}
}
