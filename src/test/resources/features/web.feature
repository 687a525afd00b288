Feature: Web evidence

  Scenario: Capture the form
    Given the form is open
