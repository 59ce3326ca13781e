/*
 * Builds the pages of a lesson for a ViewPager: an intro page, one page per lesson paragraph and,
 * when extraPages is positive, a closing page that leads on to the questions. The sections list is
 * read by index, with entry 0 supplying the themes and entry 1 the paragraphs. Every page takes
 * its colours, text sizes and alignment from the first theme. instantiateItem inflates the layout
 * for a position, styles it, loads images through loadImage and attaches click listeners that
 * receive this adapter. shareLesson uses helper, which is only assigned in instantiateItem, so at
 * least one page must have been built before it is called.
 */
package app.lesson;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.AppHelper;
import app.core.ExitConfirmListener;
import app.listener.ShareClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaltedex.science_questions_answers.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LessonPagerAdapter extends PagerAdapter {
    /**
     * Read by index: entry 0 must hold the themes and entry 1 the paragraphs, so the list needs at
     * least two entries.
     */
    public final List<LessonData> sections;
    public final LayoutInflater inflater;
    public final Context context;
    public final ViewPager pager;
    /**
     * Replaced with a new AppHelper on every instantiateItem call and null until the first one.
     */
    public AppHelper helper;
    /**
     * Any positive value adds exactly one closing page after the paragraphs; zero or a negative
     * value adds none.
     */
    public int extraPages;

    public LessonPagerAdapter(Context context, List<LessonData> sections, ViewPager pager, int extraPages) {
        this.context = context;
        this.sections = sections;
        this.pager = pager;

        this.extraPages = extraPages;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Intro page plus one page per paragraph, plus the closing page when extraPages is
        // positive. Example: 3 paragraphs with extraPages 2 give 5 pages (0 intro, 1-3 paragraphs,
        // 4 closing); with extraPages 0 they give 4.
        if (extraPages > 0) {
            return sections.get(1).getContents().size() + 2;
        } else {
            return sections.get(1).getContents().size() + 1;
        }

    }

    /**
     * Chooses the layout by position: 0 is the intro, paragraphs.size() + 1 is the closing page
     * when extraPages is positive, and any other position is paragraph position - 1.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        helper = new AppHelper(context);
        ArrayList<LessonCategory> categories = sections.get(0).getThemes();
        ArrayList<LessonContent> paragraphs = sections.get(1).getContents();
        // Every page is styled from the first theme only. An empty heading or background colour
        // leaves the layout's own; the other colours and the sizes must parse, because
        // Color.parseColor and Float.parseFloat throw on malformed input.
        final LessonCategory category = categories.get(0);
        View itemView;

        if (position == 0) {
            itemView = inflater.inflate(R.layout.first_textpicture, container, false);
            TextView name = itemView.findViewById(R.id.lessonsname);
            name.setText(category.getTitle());
            if (!category.getHeadingColor().equals("")) {
                name.setTextColor(Color.parseColor(category.getHeadingColor()));
            }
            TextView description = itemView.findViewById(R.id.lessonsdescription);
            description.setText(category.getDescription());
            description.setTextColor(Color.parseColor(category.getDescColor()));
            // Sizes are parsed as floats and applied through setTextSize(float), which uses sp
            // units, so a size of "18" gives 18sp.
            name.setTextSize(Float.parseFloat(category.getHeadingSize()));
            description.setTextSize(Float.parseFloat(category.getDescSize()));
            ImageView imagex = itemView.findViewById(R.id.fullimageview);
            loadImage(category.getImage(), imagex);
            TextView starttext = itemView.findViewById(R.id.starttext);
            CardView startcard = itemView.findViewById(R.id.card5);

            if (!category.getBgColor().equals("")) {
                starttext.setTextColor(Color.parseColor(category.getBgColor()));
            }

            startcard.setOnClickListener(new ExitConfirmListener(this));

            if (!category.getHeadingColor().equals("")) {
                startcard.setCardBackgroundColor(Color.parseColor(category.getHeadingColor()));
            }

            CardView cardViewF = itemView.findViewById(R.id.cardviewf);
            if (!category.getBgColor().equals("")) {
                cardViewF.setCardBackgroundColor(Color.parseColor(category.getBgColor()));
            }

            LinearLayout linearLayout = itemView.findViewById(R.id.linear);
            if (!category.getBgColor().equals("")) {
                // Three evenly spaced stops run from fully transparent to the background colour
                // and then stay on it, so the top half of the layout fades in and the bottom half
                // is solid.
                int[] colors = {Color.parseColor("#00000000"), Color.parseColor(category.getBgColor()),
                        Color.parseColor(category.getBgColor())};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                linearLayout.setBackground(gradientDrawable);
            }


        } else if (position == paragraphs.size() + 1 && extraPages > 0) {

            // Extra last page leading into the questions
            itemView = inflater.inflate(R.layout.minilesson_pre_question, container, false);
            TextView name = itemView.findViewById(R.id.info1);
            TextView description = itemView.findViewById(R.id.info2);
            if (!category.getHeadingColor().equals("")) {
                name.setTextColor(Color.parseColor(category.getHeadingColor()));
            }
            description.setTextColor(Color.parseColor(category.getDescColor()));
            ImageView imagex = itemView.findViewById(R.id.fullimageview);
            loadImage(category.getImage(), imagex);

            CardView cardViewF = itemView.findViewById(R.id.cardviewf);
            if (!category.getBgColor().equals("")) {
                cardViewF.setCardBackgroundColor(Color.parseColor(category.getBgColor()));
            }

            TextView starttext = itemView.findViewById(R.id.starttext);
            if (!category.getBgColor().equals("")) {
                starttext.setTextColor(Color.parseColor(category.getBgColor()));
            }

            CardView startcard = itemView.findViewById(R.id.card5);
            if (!category.getHeadingColor().equals("")) {
                startcard.setCardBackgroundColor(Color.parseColor(category.getHeadingColor()));
            }

            // This start card gets a ShareClickListener holding the theme, while the intro page's
            // start card gets an ExitConfirmListener.
            startcard.setOnClickListener(new ShareClickListener(this, category));

        } else {

            // With extraPages zero, getCount ends at paragraphs.size(), so every position after 0
            // lands here.
            itemView = inflater.inflate(R.layout.single_textpicture, container, false);
            // Paragraph pages start at position 1, so position 1 shows paragraphs.get(0) and the
            // last paragraph sits at paragraphs.size().
            final LessonContent paragraph = paragraphs.get(position - 1);
            TextView contenttitle = itemView.findViewById(R.id.textheading);
            TextView content = itemView.findViewById(R.id.text);
            TextView share = itemView.findViewById(R.id.share);

            // Title and description are trimmed, then passed through helper.toSpanned before they
            // are shown.
            contenttitle.setText(helper.toSpanned(paragraph.getTitle().trim()));
            content.setText(helper.toSpanned(paragraph.getDescription().trim()));
            contenttitle.setTextSize(Float.parseFloat(category.getHeadingSize()));
            content.setTextSize(Float.parseFloat(category.getDescSize()));
            if (!category.getHeadingColor().equals("")) {
                contenttitle.setTextColor(Color.parseColor(category.getHeadingColor()));
            }
            content.setTextColor(Color.parseColor(category.getDescColor()));
            share.setTextColor(Color.parseColor(category.getDescColor()));
            RelativeLayout textlayout = itemView.findViewById(R.id.textlayout);
            // Horizontal alignment and vertical placement are OR-ed into one flag; align "start"
            // with gravity "bottom" gives START | BOTTOM.
            textlayout.setGravity(parseGravity(category.getAlign()) | parseGravity(category.getGravity()));
            contenttitle.setGravity(parseGravity(category.getAlign()) | parseGravity(category.getGravity()));
            content.setGravity(parseGravity(category.getAlign()) | parseGravity(category.getGravity()));
            // All three image holders are hidden first, so the imageType branch below only has to
            // reveal the one it uses.
            RelativeLayout imageLayout = itemView.findViewById(R.id.imagelayout);
            imageLayout.setVisibility(View.GONE);
            ImageView imagex = itemView.findViewById(R.id.fullimageview);
            imagex.setVisibility(View.GONE);
            ImageView imagelogo = itemView.findViewById(R.id.imagelogo);
            imagelogo.setVisibility(View.GONE);
            ImageView imagemid = itemView.findViewById(R.id.imageView);
            ImageView midimage = itemView.findViewById(R.id.midimageView);
            String imgsrc;
            // A null or empty paragraph image becomes "", so each branch below needs just one
            // emptiness check.
            if (paragraph.getImage() != null && !paragraph.getImage().equals("")) {
                imgsrc = paragraph.getImage();
            } else {
                imgsrc = "";
            }
            // imageType is compared case-sensitively; a null value or anything other than "Full",
            // "Logo" or "Half" takes the last branch.
            if (category.getImageType() != null && category.getImageType().equals("Full")) {
                midimage.setVisibility(View.GONE);
                if (!imgsrc.equals("")) {
                    imagex.setVisibility(View.VISIBLE);
                    loadImage(imgsrc, imagex);
                } else {
                    imagex.setVisibility(View.GONE);
                }
                // This replaces the trimmed text set above with spans built from the untrimmed
                // title and description.
                SpannableString parsedTitle = new SpannableString(helper.toSpanned(paragraph.getTitle()));
                SpannableString parsedText = new SpannableString(helper.toSpanned(paragraph.getDescription()));
                contenttitle.setText(parsedTitle);
                content.setText(parsedText);
                contenttitle.setShadowLayer(5.0f, -1.0f, 1.0f, Color.BLACK);
                content.setShadowLayer(5.0f, -1.0f, 1.0f, Color.BLACK);
                // Full passes 0 as the last ImageShareListener argument, Logo passes 1 and Half
                // passes 2, each with the view it loaded into.
                share.setOnClickListener(new ImageShareListener(this, paragraph, imagex, imgsrc, 0));

            } else if (category.getImageType() != null && category.getImageType().equals("Logo")) {
                // Logo shows the image container but hides imageView, putting the picture into
                // imagelogo instead.
                imageLayout.setVisibility(View.VISIBLE);
                imagemid.setVisibility(View.GONE);
                if (!imgsrc.equals("")) {
                    imagelogo.setVisibility(View.VISIBLE);
                    loadImage(imgsrc, imagelogo);
                } else {
                    imagelogo.setVisibility(View.GONE);
                }
                share.setOnClickListener(new ImageShareListener(this, paragraph, imagelogo, imgsrc, 1));

            } else if (category.getImageType() != null && category.getImageType().equals("Half")) {
                // Half loads into imageView inside the container; with no image the container
                // stays hidden, because it was set GONE above.
                if (!imgsrc.equals("")) {
                    imageLayout.setVisibility(View.VISIBLE);
                    loadImage(imgsrc, imagemid);
                } else {
                    imagemid.setVisibility(View.GONE);
                }
                share.setOnClickListener(new ImageShareListener(this, paragraph, imagemid, imgsrc, 2));

            } else {
                // In this branch no image is shown and the share view gets no click listener.
                imageLayout.setVisibility(View.GONE);
                imagex.setVisibility(View.GONE);
                imagelogo.setVisibility(View.GONE);
            }
            // The divider image comes from the theme, not the paragraph, so every paragraph page
            // shows the same one.
            if (!category.getDividerImage().equals("")) {
                loadImage(category.getDividerImage(), midimage);
            } else {
                midimage.setVisibility(View.GONE);
            }
            // With no theme background colour the card falls back to the icons colour resource, so
            // paragraph cards always get a colour set here.
            CardView cardView = itemView.findViewById(R.id.cardview);
            if (!category.getBgColor().equals("")) {
                cardView.setCardBackgroundColor(Color.parseColor(category.getBgColor()));
            } else {
                cardView.setCardBackgroundColor(context.getResources().getColor(R.color.icons));
            }
        }

        // Adding at index 0 places the page first among the container's children; the returned
        // view is the key that isViewFromObject compares.
        container.addView(itemView, 0);
        return itemView;
    }

    /**
     * Each page is its own key, so a match is plain equality with the view returned from
     * instantiateItem.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    /**
     * No adapter state is kept: restore does nothing and save returns null, so pages are always
     * rebuilt from the lists.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }


    /**
     * Matching is case-sensitive, so "Top" is not "top" and falls through to CENTER. A null
     * argument throws NullPointerException from requireNonNull.
     */
    public final int parseGravity(String g) {
        Objects.requireNonNull(g);
        switch (g) {
            case "top":
                return Gravity.TOP;
            case "bottom":
                return Gravity.BOTTOM;
            case "end":
                return Gravity.END;
            case "left":
            case "start":
                return Gravity.START;
        }

        // "right", "center" and any other value fall back to centring
        return Gravity.CENTER;
    }

    /**
     * Glide loads the image string asynchronously, keeps both source and resized data in its disk
     * cache (ALL), and requests the view's current width and height as the target size.
     */
    public void loadImage(String image, ImageView view) {

        Glide.with(context)
                .load(image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(view.getWidth(), view.getHeight())
                .into(view);

    }

    /**
     * Shares title and info as text, with an image attached, through a system chooser. Without
     * WRITE_EXTERNAL_STORAGE it only asks for the permission and returns, so the user has to start
     * the share again.
     */
    public void shareLesson(String title, String info, ImageView image, String resImage) {
        helper.savePref("showad","no");
        Intent share = new Intent(Intent.ACTION_SEND);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // The cast requires this adapter to have been built with an Activity context; any
            // other context throws ClassCastException here.
            helper.requestStoragePermission((Activity) context);
        } else {
            Bitmap icon;
            if (resImage != null && !resImage.equals("") && image.getDrawable() instanceof BitmapDrawable) {
                // When a paragraph image is shown, the displayed drawable is reused. Otherwise
                // (no image, or not loaded yet) the bundled banner is shared.
                icon = ((BitmapDrawable) image.getDrawable()).getBitmap();
            } else {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.scienceappbanners);
            }
            share.setType("image/*");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The subject is the app name, then " App : ", then the title.
            share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " App : " + title);
            icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // The body holds the title, a separator line, info, a second separator, then the app
            // name and a store link built from the package name.
            share.putExtra(Intent.EXTRA_TEXT, title
                    + "\n\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\n" + info + "\n"
                    + "\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\n" + context.getString(R.string.app_name) + " App Link - \n"
                    + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
            // The bitmap is written into the device's image store and the returned content URI
            // string is attached as EXTRA_STREAM, so the receiving app can read the image.
            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), icon, title, null);
            Uri screenshotUri = Uri.parse(path);
            share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            context.startActivity(Intent.createChooser(share, "Select"));
        }
    }


}
