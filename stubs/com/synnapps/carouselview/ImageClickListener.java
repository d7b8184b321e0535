// Stand-in for com.synnapps.carouselview.ImageClickListener (not served): told the position of a tapped page.
package com.synnapps.carouselview;

public interface ImageClickListener {

    void onClick(int position);
}
