package cn.obrodex.service.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.obrodex.AppTestCase;
import cn.obrodex.util.Constants;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ConfigServiceimplTest extends AppTestCase {

	/** The beans hold no getters (the app only fills them), so their fields are read here. */
	private static String names(List<?> beans, String field) throws Exception {
		List<Object> values = new ArrayList<Object>();
		for (Object bean : beans) {
			Class<?> type = bean.getClass();
			while (type.getSuperclass() != Object.class)
				type = type.getSuperclass();
			Field f = type.getDeclaredField(field);
			f.setAccessible(true);
			values.add(f.get(bean));
		}
		return values.toString();
	}

	/**
	 * Items with status 0 or no name are skipped; text loses its blanks; a bad number leaves its
	 * setting as it was; media and more items are read whole.
	 */
	@Test
	public void parsesSettingsAndItems() throws Exception {
		Constants.SINA_WEIBO_AUTO_AUTHORIZE = false;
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

		assertEquals("MyShop", Constants.APP_NAME);
		assertEquals(7, Constants.SHOP_ID);
		assertEquals(0, Constants.SITE_ID);
		assertEquals("http://h", Constants.ACCESS_SERVICE_LINK);
		assertTrue(Constants.SINA_WEIBO_AUTO_AUTHORIZE);
		assertEquals("[hotspot]", names(Constants.TAB_PART_LIST, "name"));
		assertEquals("[Hot]", names(Constants.TAB_PART_LIST, "lable"));
		assertEquals("[solid]", names(Constants.PRODUCT_PART_LIST, "name"));
		assertEquals("[recommend]", names(Constants.HOT_PART_LIST, "name"));
		assertEquals(1, Constants.MEDIA_LIST.getIsLocal());
		List<?> media = Constants.MEDIA_LIST.getMediaInfoBeans();
		assertEquals("[c][d][v][u][2][b]", names(media, "cover") + names(media, "desc") + names(media, "value")
				+ names(media, "url") + names(media, "type") + names(media, "background"));
		List<?> more = Constants.MORE_ITEM_LIST;
		assertEquals("[H][T][D][U]", names(more, "head") + names(more, "title") + names(more, "desc") + names(more, "url"));
	}
}
