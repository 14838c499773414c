/*
 * Builds ProfileDetails view models from Product domain objects. toProductModel copies the id,
 * name, price and image list, and builds a spannable description from the text plus bullets. It
 * then converts per-country prices into ProductInfo, derives thumbnail URLs from stored
 * configuration and screen width, and copies product type flags.
 */
package com.lorvidex.confirmed.data.events;

import android.content.res.Resources;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.domain.Product;
import com.lorvidex.confirmed.data.domain.ProductCountry;
import com.lorvidex.confirmed.data.domain.ProductType;
import com.lorvidex.confirmed.data.models.ProductInfo;
import com.lorvidex.confirmed.data.models.ProfileDetails;
import com.lorvidex.confirmed.ui.common.CircleBulletSpan;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import java.util.ArrayList;
import java.util.List;

public class ProductMapper
{
    /**
     * A null product yields null. Mapping: id to product id, name to name, price to price,
     * images to images, first image to image URL. The images and countries lists
     * must be non-null.
     */
    public static ProfileDetails toProductModel(Product obj)
    {
        ProfileDetails result = null;

        if (obj != null)
        {
            result = new ProfileDetails();
            result.setProductId(obj.getId());
            result.setName(obj.getName());
            result.setPrice(obj.getPrice());
            List<String> images = obj.getImages();
            result.setImages(images);
            // An empty image list leaves the image URL null instead of failing.
            String imageUrl = ((images.size() > 0) ? images.get(0) : null);
            result.setImageUrl(imageUrl);
            result.setDescription(buildDescription(obj));
            List<ProductInfo> models = toCountryModels(obj.getCountries());
            result.setCountries(models);

            // Must run after setImages, because the thumbnails are built from that image
            // list.
            createThumbs(result);

            ProductType type = obj.getType();

            // Without a type, allowSizeRange and the product type keep ProfileDetails' default
            // values.
            if (type != null)
            {
                boolean allowSizeRange = type.isAllowSizeRange();
                result.setAllowSizeRange(allowSizeRange);

                String symbol = type.getSymbol();
                result.setProductType(symbol);
            }
        }

        return result;
    }


    /**
     * For each image, builds base URL + API path + thumb path + image path + thumb query + width.
     * Width is the screen width capped at 1080, so 1440 px gives 1080 and 720 px gives 720. The
     * first thumbnail becomes the thumb URL.
     */
    private static void createThumbs(ProfileDetails result)
    {
        KeyValueStore props = AdidasApplication.getInstance().getAppComponent().keyValueStore();
        // The host is the REST base URL followed by the API path. String.concat throws if the path
        // value is null, and calling it fails if the base URL is null.
        String host = props.getString("com.lorvidex.confirmed.restApiBaseUrl").concat(props.getString("com.lorvidex.confirmed.apiBasePath"));

        String thumbPath = props.getString("com.lorvidex.confirmed.thumbPath");
        String thumbQuery = props.getString("com.lorvidex.confirmed.thumbQuery");
        int thumbWidth = Math.min(Resources.getSystem().getDisplayMetrics().widthPixels, 1080);

        if (result != null && result.getImages() != null)
        {
            List<String> empty = new ArrayList<>();
            // The list is attached before it is filled, so the model ends up holding every URL
            // added below, in image order.
            result.setThumbs(empty);

            for (String largeUrlString : result.getImages())
            {
                // Only the path of each image URL is kept; its own scheme, host and query are
                // dropped and replaced by the configured host and thumb query.
                String path = Uri.parse(largeUrlString).getPath();
                String thumbUrl = host + thumbPath + path + thumbQuery + thumbWidth;

                Logger.logDebug("createThumbs: imageUrl=" + largeUrlString + ", thumbUrl= " + thumbUrl);

                empty.add(thumbUrl);
            }
            result.setThumbUrl((empty.size() > 0) ? empty.get(0) : null);
        }
    }


    /**
     * Returns the description text, then a blank line, then each non-empty bullet on its own line.
     * Each bullet is marked by a CircleBulletSpan over its first character.
     */
    private static SpannableStringBuilder buildDescription(Product product)
    {
        SpannableStringBuilder result = new SpannableStringBuilder();
        String descText = product.getDescription();
        List<String> bullets = product.getBullets();

        result.append(descText);

        int count = (bullets != null) ? bullets.size() : 0;
        // A list whose only entry is null or empty counts as no bullets, so no blank-line
        // separator is added.
        boolean onlyNullBullet = (count == 1 && TextUtils.isEmpty(bullets.get(0)));

        if (count > 0 && !onlyNullBullet)
        {
            if (!TextUtils.isEmpty(descText))
            {
                result.append("\n\n");
            }
            for (int i = 0; i < count; i++)
            {
                String bullet = bullets.get(i);
                if (!TextUtils.isEmpty(bullet))
                {
                    int spanStart = result.length();
                    result.append(bullet);

                    // A newline follows every non-empty bullet except the one at the last index.
                    // Trailing empty bullets therefore leave a newline at the end: for example,
                    // ["a","b",""] yields "a\nb\n".
                    if (i < count - 1)
                    {
                        result.append("\n");
                    }
                    // The span covers only the bullet's first character, which marks the start of
                    // its line. The bullet is non-empty, so spanStart + 1 is always within bounds.
                    result.setSpan(new CircleBulletSpan(30), spanStart, spanStart + 1, 0);
                }
            }
        }
        return result;
    }


    /**
     * The countries list must be non-null. Code, name and price are copied into ProductInfo in the
     * same order.
     */
    private static List<ProductInfo> toCountryModels(List<ProductCountry> collection)
    {
        List<ProductInfo> result = new ArrayList<>(collection.size());
        for (ProductCountry code : collection)
        {
            result.add(new ProductInfo(code.getCode(), code.getName(), code.getPrice()));
        }
        return result;
    }
}
