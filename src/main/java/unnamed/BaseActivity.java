package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the editor: a FragmentActivity, so that the colour picker dialog can be shown on it.
 */
public class BaseActivity extends FragmentActivity {
}
