Feature: Evidence

  @TC01
  Scenario: Checkout evidence
    Given the user logs "cart opened"
    And the user logs with screenshot "address filled"
    Then the user fails with screenshot "total is wrong"
    And the user logs "receipt printed"
