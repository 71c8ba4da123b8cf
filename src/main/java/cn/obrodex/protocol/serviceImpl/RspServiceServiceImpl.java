/*
 * Builds one RspBodyServiceBean from a reply holding three objects. business becomes a
 * BusinessTalkBean with a tel, and custom becomes a HotlineBean with a title, tel, mail and desc.
 * branchs becomes a BranchBean whose inner branchs array yields one Branch per element. Each part
 * takes its ver from its own object, so the three versions can differ within one reply.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.dataaccess.bean.Branch;
import cn.obrodex.dataaccess.bean.BranchBean;
import cn.obrodex.dataaccess.bean.BusinessTalkBean;
import cn.obrodex.dataaccess.bean.HotlineBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyServiceBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;
import cn.obrodex.protocol.base.service.RspBodyProcessService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务: 在线交流(business)、客服热线(custom)、分支机构(branchs), 各带自己的ver, 三部分都须存在
 */
public class RspServiceServiceImpl extends RspBodyProcessService {

	@Override
	public RspBodyBaseBean handler(String rspData) throws JSONException {
		RspBodyServiceBean rspBodyServiceBean = new RspBodyServiceBean();
		JSONObject rspJsonObject = new JSONObject(rspData);
		// optJSONObject returns null when a key is missing or is not an object. The first method
		// call on that null below then throws NullPointerException, not the JSONException that
		// handler declares.
		JSONObject businessJsonObject = rspJsonObject.optJSONObject("business");
		JSONObject customJsonObject = rspJsonObject.optJSONObject("custom");
		JSONObject branchJsonObject = rspJsonObject.optJSONObject("branchs");

		BusinessTalkBean businessTalkBean = new BusinessTalkBean();
		businessTalkBean.setVer(businessJsonObject.optInt("ver"));
		businessTalkBean.setTel(businessJsonObject.optString("tel"));
		rspBodyServiceBean.setBusinessTalk(businessTalkBean);

		HotlineBean hotlineBean = new HotlineBean();
		hotlineBean.setVer(customJsonObject.optInt("ver"));
		hotlineBean.setTitle(customJsonObject.optString("title"));
		hotlineBean.setTel(customJsonObject.optString("tel"));
		hotlineBean.setMail(customJsonObject.optString("mail"));
		hotlineBean.setDesc(customJsonObject.optString("desc"));
		rspBodyServiceBean.setCustomerService(hotlineBean);

		// 分支机构与"更多"接口的branchs格式相同
		BranchBean branchBean = new BranchBean();
		branchBean.setVer(branchJsonObject.optInt("ver"));
		// The array key repeats the outer name: it is branchs inside the branchs object. A missing
		// or empty array leaves the branch list empty.
		JSONArray branchArray = branchJsonObject.optJSONArray("branchs");
		if (branchArray != null && branchArray.length() > 0) {
			for (int i = 0; i < branchArray.length(); i++) {
				// An element that is not an object makes getJSONObject throw, aborting the whole
				// parse.
				JSONObject item = branchArray.getJSONObject(i);
				Branch branch = new Branch();
				branch.setId(item.optInt("id"));
				branch.setName(item.optString("name"));
				branch.setTel(item.optString("tel"));
				branch.setMobile(item.optString("mobile"));
				branch.setFax(item.optString("fax"));
				branch.setMail(item.optString("mail"));
				// The JSON keys differ from the setter names: addr fills the address, companyname
				// the company name, and showaddr the address flag.
				branch.setAddress(item.optString("addr"));
				branch.setLocation(item.optString("location"));
				branch.setCompanyName(item.optString("companyname"));
				// optBoolean gives false for a missing flag, so every show flag and status is
				// false unless the reply sets it.
				branch.setShowLocation(item.optBoolean("showlocation"));
				branch.setShowMail(item.optBoolean("showmail"));
				branch.setShowFax(item.optBoolean("showfax"));
				branch.setShowTel(item.optBoolean("showtel"));
				branch.setShowMobile(item.optBoolean("showmobile"));
				branch.setShowAddress(item.optBoolean("showaddr"));
				branch.setShowName(item.optBoolean("showname"));
				branch.setShowCompanyName(item.optBoolean("showcompanyname"));
				branch.setStatus(item.optBoolean("status"));
				branchBean.getBranchList().add(branch);
			}
		}
		rspBodyServiceBean.setBranch(branchBean);
		return rspBodyServiceBean;
	}
}
