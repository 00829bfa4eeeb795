/*
 * Turns a portal's category list into a profile's stored categories, with mapCategories putting
 * the three defaults from defaultCategories before the portal entries.
 */
package mapper

import com.jalvavia.tvmanager.data.Category
import com.jalvavia.tvmanager.data.CategoryType
import com.jalvavia.xstream.api.model.category.Category as XstreamCategory

/** Builds a profile's stored categories: three fixed ones first, then the portal's from position 3. */
object CategoryMapper {
    @JvmStatic
    fun defaultCategories(profileId: String, type: CategoryType): MutableList<Category> {
        // TV uses ids -1, -2, -3; every other type uses -6, -7, -8.
        val ids = if (type == CategoryType.TV) listOf("-1", "-2", "-3") else listOf("-6", "-7", "-8")
        return listOf("All", "Favorites", "Recently watched").mapIndexedTo(ArrayList()) { i, name ->
            Category(ids[i], profileId, name, type, i, true)
        }
    }

    /**
     * Ids and a present parentId become strings; a null parentId stays null.
     */
    @JvmStatic
    fun mapCategory(profileId: String, category: XstreamCategory, position: Int, type: CategoryType): Category =
        Category(category.categoryId.toString(), profileId, category.categoryName, type, position, true, category.parentId?.toString())

    @JvmStatic
    fun mapCategories(profileId: String, categories: List<XstreamCategory>, type: CategoryType): List<Category> =
        defaultCategories(profileId, type).apply {
            // Portal index i gets position i + 3, so the first portal category sits at 3, right
            // after the defaults at 0, 1 and 2.
            categories.forEachIndexed { i, c -> add(mapCategory(profileId, c, i + 3, type)) }
        }
}
