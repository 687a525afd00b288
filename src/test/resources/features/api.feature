Feature: Items API

  Scenario: Create an item
    Given url "http://127.0.0.1:PORT"
    And path "/items"
    And Content-Type "application/json"
    And Request Body "{\"name\":\"pen\"}"
    When method "POST"
    And send
