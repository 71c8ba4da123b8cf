/*
 * Starts the stub backend with the sample data and launches StartActivity through Robolectric. It
 * then waits for the seven start-up jobs and prints the start screen text and what the jobs
 * stored. All readings use new service objects built on the activity, so they show stored data
 * rather than anything the activity holds.
 */
package cn.obrodex;

import android.widget.TextView;

import cn.obrodex.dataaccess.bean.Branch;
import cn.obrodex.dataaccess.bean.CommunityBean;
import cn.obrodex.dataaccess.bean.HotBaseBean;
import cn.obrodex.service.community.CommunityServiceimpl;
import cn.obrodex.service.hot.CompanyNewsServiceimpl;
import cn.obrodex.service.hot.HotInfoServiceimpl;
import cn.obrodex.service.hot.PromotionServiceimpl;
import cn.obrodex.service.service.ServiceServiceimpl;
import cn.obrodex.ui.start.StartActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/**
 * Runs the app here, not a test (surefire's default includes leave it out of `mvn test`): the stub
 * backend on config.xml's port 8080, then StartActivity; prints the start screen and the synced data.
 * mvn -q test -Dtest=RunApp
 */
public class RunApp extends AppTestCase {

	/**
	 * Collects the titles in list order, for printing.
	 */
	private static List<String> titles(List<? extends HotBaseBean> beans) {
		List<String> titles = new ArrayList<String>();
		for (HotBaseBean bean : beans)
			titles.add(bean.getTitle());
		return titles;
	}

	@Test
	public void run() throws Exception {
		StubServer stub = StubServer.start(8080, "stubs/sample-data.json");
		try {
			// setup() drives the activity through onCreate, so config reading and the job queue
			// run here.
			StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
			// The printout only means something after every queued job has finished and posted
			// back.
			finishLoading();
			ServiceServiceimpl service = new ServiceServiceimpl(start);
			List<String> links = new ArrayList<String>(), branches = new ArrayList<String>();
			for (CommunityBean link : new CommunityServiceimpl(start).getCommunityList())
				links.add(link.getName() + " " + link.getUrl());
			for (Branch branch : service.getBranchList())
				branches.add(branch.getName() + " " + branch.getTel());
			System.out.println("start screen: " + ((TextView) start.findViewById(R.id.start_app_name)).getText()
					+ "\nhot: " + titles(new HotInfoServiceimpl(start).getHotInfoList())
					+ "\npromotions: " + titles(new PromotionServiceimpl(start).getDiscountInfoList())
					+ "\nnews: " + titles(new CompanyNewsServiceimpl(start).getCompanyInfoList())
					+ "\ncommunity: " + links
					+ "\nbusiness talk: " + service.getBusinessTalkBean().getTel()
					+ "\nhotline: " + service.getHotlineBean().getTitle() + " " + service.getHotlineBean().getTel()
					+ "\nbranches: " + branches);
		} finally {
			// Stopping in finally frees the port even when start-up throws, so the next run can
			// bind it again.
			stub.stop();
		}
	}
}
