/*
 * Builds the native ad layout from a FullscreenAdData model. The layout is a horizontal carousel
 * of cards when the layout config's card list has items. Otherwise it is one vertical card with an
 * icon, the title and description, and an optional button. The constructor reads the client token,
 * content, style, image provider and card list from the model once. buildView picks the layout
 * through getLayoutType, builds it, and attaches the event tracker under
 * PlayerEvent.NATIVE_LAYOUT. It then returns the chosen type paired with the view.
 */
package com.jalveren.ads.redexgen.core;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public final class NativeAdLayoutBuilder {
  /**
   * Pixel sizes are scaled from dp by ViewUtils.density when the class loads and truncated by the
   * cast; at density 2.0 they are 8, 144 and 16.
   */
  public static final int CAROUSEL_SPACING =
      (int) (ViewUtils.density * 4);
  public static final int IMAGE_SIZE =
      (int) (ViewUtils.density * 72);
  public static final int VERTICAL_MARGIN =
      (int) (ViewUtils.density * 8);

  public final AdContext context;
  public final EventTracker eventTracker;
  public final AdModel adModel;
  public final AdStyle buttonStyle;
  public final ImageProvider imageProvider;
  public final CardList cardItems;

  public NativeAdLayoutBuilder(
      AdContext adContext,
      EventLogger tracker,
      FullscreenAdData model) {
    context = adContext;
    eventTracker = new EventTracker(
            model.getClientToken(),
            tracker);
    adModel = model.getAdModel();
    buttonStyle = model.getLayoutConfig().getStyle();
    imageProvider = model.getImageProvider();
    cardItems = model.getLayoutConfig().getCardList();
  }

  /**
   * Stacks the icon, the centered title and description block, and the optional button in one
   * vertical, centered column.
   */
  private View createCardView(@Nullable final ButtonView buttonView) {
    TitleDescContainer titleDescContainer = new TitleDescContainer(
        context,
        adModel.getContent(),
        true,
        false,
        false);
    titleDescContainer.applyStyle(
        buttonStyle.getTitleStyle(),
        buttonStyle.getBodyStyle(),
        null,
        false,
        true);
    titleDescContainer.setAlignment(Gravity.CENTER);

    final CircularImageView iconView = new CircularImageView(context);
    ViewUtils.setBackgroundColor(iconView, 0);
    iconView.setRadius(50);

    new ImageLoader(iconView, context)
            .configure()
            .load(imageProvider.getUrl());
    LinearLayout iconAndTitleLayout = new LinearLayout(context);
    iconAndTitleLayout.setOrientation(LinearLayout.VERTICAL);
    iconAndTitleLayout.setGravity(Gravity.CENTER);

    iconAndTitleLayout.addView(
        iconView,
        new LinearLayout.LayoutParams(IMAGE_SIZE, IMAGE_SIZE));
    LinearLayout.LayoutParams titleDescLayoutParams =
        new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    titleDescLayoutParams.setMargins(0, VERTICAL_MARGIN, 0, VERTICAL_MARGIN);
    iconAndTitleLayout.addView(titleDescContainer, titleDescLayoutParams);

    // The button is first detached from any earlier parent, because a view can have only one
    // parent. It reuses the title's layout params, so it gets the same vertical margins. When its
    // text is empty it is hidden rather than removed.
    if (buttonView != null) {
      // Add the button
      ViewUtils.removeFromParent(buttonView);
      iconAndTitleLayout.addView(buttonView, titleDescLayoutParams);
      if (TextUtils.isEmpty(buttonView.getText())) {
        ViewUtils.hide(buttonView);
      }
    }
    return iconAndTitleLayout;
  }

  private View createCarousel() {
    RecyclerList recyclerList = new RecyclerList(context);
    recyclerList.setLayoutManager(new HorizontalLayoutManager(
            context,
            LinearLayout.HORIZONTAL,
            false
    ));
    recyclerList.setAdapter(new CardAdapter(
            context,
            cardItems.getItems(),
            CAROUSEL_SPACING
    ));
    // Snaps the scroll so that a card settles aligned after a fling.
    new LinearSnapHelper().attachToRecyclerView(recyclerList);
    return recyclerList;
  }

  public final Pair<LayoutType, View> buildView(
      @Nullable final ButtonView buttonView) {
    LayoutType layoutType;
    View view = null;
    // Any type other than CAROUSEL falls through to the card view.
    switch (getLayoutType()) {
      case CAROUSEL:
        view = createCarousel();
        layoutType = LayoutType.CAROUSEL;
        break;
      case CARD:
      default:
        view = createCardView(buttonView);
        layoutType = LayoutType.CARD;
        break;
    }
    TrackingUtils.attachTracker(
        view,
        this.eventTracker,
        PlayerEvent.NATIVE_LAYOUT);
    return new Pair<>(layoutType, view);
  }

  /**
   * A non-empty card list selects the carousel; an empty one selects the single card.
   */
  public final LayoutType getLayoutType() {
    return !cardItems.getItems().isEmpty()
        ? LayoutType.CAROUSEL
        : LayoutType.CARD;
  }
}
