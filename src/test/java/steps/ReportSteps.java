package steps;

import com.automation.cucumber.CustomActions;

import io.cucumber.java.en.Given;
import io.cucumber.java.en.Then;

/**
 * Glue of the report plugin test: each step writes through CustomActions, with and without the
 * screenshot named by the screenshot.path property.
 */
public class ReportSteps {
	CustomActions actions = new CustomActions();

	@Given("the user logs {string}")
	public void logs(String text) {
		actions.Pass(text);
		actions.Info(text + " noted");
	}

	@Given("the user logs with screenshot {string}")
	public void logsWithScreenshot(String text) {
		actions.Pass(text, System.getProperty("screenshot.path"));
		actions.Info(text + " noted", System.getProperty("screenshot.path"));
	}

	@Then("the user fails with screenshot {string}")
	public void failsWithScreenshot(String text) {
		actions.Fail(text, System.getProperty("screenshot.path"));
	}
}
