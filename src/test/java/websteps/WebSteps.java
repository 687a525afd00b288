package websteps;

import com.automation.cucumber.CustomActions;

import io.cucumber.java.After;
import io.cucumber.java.Scenario;
import io.cucumber.java.en.Given;

/**
 * Glue of the web test: the test hands in the CustomActions whose browser is open, and the
 * scenario's screenshot is taken after it.
 */
public class WebSteps {
	public static CustomActions actions;

	@Given("the form is open")
	public void formIsOpen() {
	}

	@After
	public void capture(Scenario scenario) {
		actions.CaptureScreenshot(scenario, "Form");
	}
}
