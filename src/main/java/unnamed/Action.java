package unnamed;

/**
 * The action that SwitchFunction kind 7 hands to t85 (an ad-SDK type; nothing here builds one).
 */
public class Action {
}
