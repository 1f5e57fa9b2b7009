package cn.ralrotra.client3246801;

/**
 * Placeholder for the account menu of the account cluster, which writes the screen itself; here
 * only the class that the options list's account prompt opens.
 */
public class ManageAccountActivity extends BaseActivity {
}
