/*
 * Builds an RspBodyMoreBean from a response that holds two objects. The body object becomes an
 * AboutBodyBean with text, a logo and five picture URLs. The branchs object carries its own ver
 * and an array of branch records, each turned into a Branch. The logo, when present, is given a
 * local file name under the more folder, built from the body id and the current time. Each Branch
 * copies its contact details, plus one boolean show flag per detail.
 */
package cn.obrodex.protocol.serviceImpl;

import cn.obrodex.dataaccess.bean.AboutBodyBean;
import cn.obrodex.dataaccess.bean.Branch;
import cn.obrodex.dataaccess.bean.BranchBean;
import cn.obrodex.dataaccess.bean.respond.RspBodyMoreBean;
import cn.obrodex.protocol.base.bean.RspBodyBaseBean;
import cn.obrodex.protocol.base.service.RspBodyProcessService;
import cn.obrodex.util.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多util
 *
 */
public class RspMoreServiceImpl extends RspBodyProcessService {

	@Override
	public RspBodyBaseBean handler(String rspData) throws JSONException {
		RspBodyMoreBean rspBodyMoreBean = new RspBodyMoreBean();
		JSONObject rspJsonObject = new JSONObject(rspData);
		
		String currentTimeStr = System.currentTimeMillis() + "";
		String pathStr = Constants.SDCARD_PATH
				+ Constants.PATH_MORE;
		
		// The response must contain both body and branchs as objects. optJSONObject gives null
		// otherwise, and reading from that result below throws NullPointerException.
		JSONObject aboutBodyJsonObject = rspJsonObject.optJSONObject("body");
		JSONObject branchJsonObject = rspJsonObject.optJSONObject("branchs");
		
		AboutBodyBean aboutBodyBean = new AboutBodyBean();
		aboutBodyBean.setVer(aboutBodyJsonObject.optInt("ver"));
		aboutBodyBean.setId(aboutBodyJsonObject.optInt("id"));
		aboutBodyBean.setContent(aboutBodyJsonObject.optString("content"));
		aboutBodyBean.setLogoUrl(aboutBodyJsonObject.optString("logo"));
		// The five picture URLs are stored as given; only the logo gets a local file name.
		aboutBodyBean.setPic1(aboutBodyJsonObject.optString("pic1"));
		aboutBodyBean.setPic2(aboutBodyJsonObject.optString("pic2"));
		aboutBodyBean.setPic3(aboutBodyJsonObject.optString("pic3"));
		aboutBodyBean.setPic4(aboutBodyJsonObject.optString("pic4"));
		aboutBodyBean.setPic5(aboutBodyJsonObject.optString("pic5"));
		
		 // For a body id of 3 and a clock reading of 123456 this gives 3_123456.png. The name is
		 // built even when there is no logo, but it is only stored when the logo URL is non-empty.
		 String picName=aboutBodyBean.getId()+"_"+currentTimeStr
				 +".png";
		 if(aboutBodyBean.getLogoUrl() !=null
				 && !aboutBodyBean.getLogoUrl().equals("")){
			 aboutBodyBean.setLogoPath(pathStr+picName);
			 aboutBodyBean.setLogoName(picName);
		 }
		aboutBodyBean.setStatus(aboutBodyJsonObject.optBoolean("status"));

		rspBodyMoreBean.setAboutBodyBean(aboutBodyBean);

		BranchBean branchBean = new BranchBean();
		branchBean.setVer(branchJsonObject.optInt("ver"));
		// The inner array has the same name, branchs, as the object that holds it. A missing or
		// empty array adds no branches, though branchBean is still set on the result.
		JSONArray branchArray = branchJsonObject.optJSONArray("branchs");

		if (branchArray != null && branchArray.length() > 0) {
			for (int i = 0; i < branchArray.length(); i++) {
				Branch branch = new Branch();
				branch.setId(branchArray.getJSONObject(i)
						.optInt("id"));
				branch.setName(branchArray.getJSONObject(i)
						.optString("name"));
				branch.setTel(branchArray.getJSONObject(i)
						.optString("tel"));
				branch.setMobile(branchArray.getJSONObject(i)
						.optString("mobile"));
				branch.setFax(branchArray.getJSONObject(i)
						.optString("fax"));

				branch.setMail(branchArray.getJSONObject(i)
						.optString("mail"));
				branch.setAddress(branchArray.getJSONObject(i)
						.optString("addr"));
				// 坐标位置
				branch.setLocation(branchArray.getJSONObject(i)
						.optString("location"));
				branch.setCompanyName(branchArray.getJSONObject(i)
						.optString("companyname"));

				// Each show flag is read with optBoolean, so a flag missing from a record reads as
				// false.
				branch.setShowLocation(branchArray
						.getJSONObject(i).optBoolean("showlocation"));
				branch.setShowMail(branchArray.getJSONObject(i)
						.optBoolean("showmail"));
				branch.setShowFax(branchArray.getJSONObject(i)
						.optBoolean("showfax"));
				branch.setShowTel(branchArray.getJSONObject(i)
						.optBoolean("showtel"));
				branch.setShowMobile(branchArray
						.getJSONObject(i).optBoolean("showmobile"));
				branch.setShowAddress(branchArray.getJSONObject(i)
						.optBoolean("showaddr"));
				branch.setShowName(branchArray
						.getJSONObject(i).optBoolean("showname"));
				branch.setShowCompanyName(branchArray
						.getJSONObject(i).optBoolean("showcompanyname"));
				branch.setStatus(branchArray.getJSONObject(i).optBoolean("status"));
				branchBean.getBranchList().add(branch);
			}

		}
		rspBodyMoreBean.setBranchBean(branchBean);
		return rspBodyMoreBean;
	}

}
