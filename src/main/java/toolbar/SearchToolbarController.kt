package toolbar

import app.binding.SearchHeaderBinding
import app.challenge.ui.ToolbarHelper
import app.home.ui2.ProfileAvatarModel

/**
 * The library's search header (app.challenge.ui.ToolbarHelper): title, profile avatar and search
 * field. While a search runs the title and avatar hide (search mode); they show again after.
 */
class SearchToolbarController {

    private val helper = ToolbarHelper()

    fun setup(
        toolbar: SearchHeaderBinding,
        title: String,
        onAvatarClick: () -> Unit,
        onSearchIconClick: () -> Unit,
        onClearSearchClick: () -> Unit,
        onQueryChanged: (String) -> Unit,
    ) = helper.setup(toolbar, title, onAvatarClick, onSearchIconClick, onClearSearchClick, onQueryChanged)

    fun setProfileAvatar(toolbar: SearchHeaderBinding, avatar: ProfileAvatarModel?) = helper.setIcon(toolbar, avatar)

    fun showToolbar(toolbar: SearchHeaderBinding) = helper.applyList(toolbar)

    fun hideToolbar(toolbar: SearchHeaderBinding) = helper.applySearch(toolbar)
}
