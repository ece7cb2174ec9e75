/*
 * Checks the adapters and helpers that render questions: AnswerAdapter for 问答 and single-choice
 * items, ParsingAdapter for answers and analysis, ShenlunTypeAdapter rows,
 * QuestionContentUtils.parseContent, and the missing-view message of the bindings. show puts each
 * adapter in a RecyclerView laid out at a fixed size so its rows exist at once and can be read by
 * child index; question builds the beans.
 */
package com.bj.questionbank;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bj.questionbank.bean.QuestionBean;
import com.bj.questionbank.bean.ShenlunBean;
import com.bj.questionbank.databinding.FragmentMineBinding;
import com.bj.questionbank.databinding.FragmentShenlunBinding;
import com.bj.questionbank.ui.activity.ViewImageActivity;
import com.bj.questionbank.ui.adapter.AnswerAdapter;
import com.bj.questionbank.ui.adapter.ParsingAdapter;
import com.bj.questionbank.ui.adapter.ShenlunTypeAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xbq.xbqcore.net.tiku.ContentTypeEnum;
import com.xbq.xbqcore.net.tiku.QuestionContentModel;
import com.xbq.xbqcore.net.tiku.QuestionContentUtils;
import com.xbq.xbqcore.net.tiku.QuestionTypeEnum;
import com.xbq.xbqcore.net.tiku.vo.TkMaterialVO;
import com.xbq.xbqcore.net.tiku.vo.TkQuestionVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuestionAdaptersTest {
    /**
     * One plain activity per test serves as context, as the host of show's list and as the starter
     * of the image viewer.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void answerWendaTabsSwitchMaterialAndProblem() {
        // The first question has two materials, the second none; the second is used only to rebind
        // the holder.
        AnswerAdapter adapter = new AnswerAdapter(Arrays.asList(question(QuestionTypeEnum.WENDA, "问题", 0,
                "材料一", "材料二"), question(QuestionTypeEnum.WENDA, "问题", 0)), activity);
        RecyclerView list = show(adapter);
        View item = list.getChildAt(0);
        assertEquals(VISIBLE, item.findViewById(R.id.radio_shenlun).getVisibility());
        assertEquals(GONE, item.findViewById(R.id.radio_select_sing).getVisibility());
        assertEquals("材料一", text(item, R.id.tv_material));
        RadioGroup materials = item.findViewById(R.id.radio_material);
        materials.check(R.id.rb_material_2);
        assertEquals("材料二", text(item, R.id.tv_material));
        // Choosing material 3 when only two exist leaves material 2 on screen.
        materials.check(R.id.rb_material_3);
        assertEquals("材料二", text(item, R.id.tv_material));
        // A recycled holder starts on material 1, and shows none for a question without materials.
        BaseViewHolder holder = (BaseViewHolder) list.getChildViewHolder(item);
        // Calling onBindViewHolder directly reuses the holder the way RecyclerView does when it
        // recycles a row.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(R.id.rb_material_1, materials.getCheckedRadioButtonId());
        adapter.onBindViewHolder(holder, 1);
        assertEquals("", text(item, R.id.tv_material));

        RadioGroup tabs = item.findViewById(R.id.radio_shenlun);
        // rb_material and rb_problem switch between the material pane ll_material and the question
        // pane ll_singer.
        tabs.check(R.id.rb_material);
        assertEquals(VISIBLE, item.findViewById(R.id.ll_material).getVisibility());
        tabs.check(R.id.rb_problem);
        assertEquals(VISIBLE, item.findViewById(R.id.ll_singer).getVisibility());
        assertEquals(GONE, item.findViewById(R.id.ll_material).getVisibility());
    }

    @Test
    public void answerChoiceListsBlocksOpensImagesAndReportsTaps() throws Exception {
        // A 4 by 4 PNG in a temp file gives a real file: URI that ImageLoader can open with no
        // network.
        File png = File.createTempFile("question", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String url = png.toURI().toString();
        // The first question holds text then an img tag, one material and choice 3; the second has
        // choice 0, used later to check clearing.
        AnswerAdapter adapter = new AnswerAdapter(Arrays.asList(
                question(QuestionTypeEnum.DANXUAN, "题干<img src=\"" + url + "\">", 3, "材料"),
                question(QuestionTypeEnum.DANXUAN, "题干", 0)), activity);
        int[] tapped = new int[2];
        adapter.setOnItemChildClickListener((a, view, position) -> tapped[position] = view.getId());
        RecyclerView list = show(adapter);
        View item = list.getChildAt(0);
        assertEquals(GONE, item.findViewById(R.id.radio_shenlun).getVisibility());
        // Choice 3 checks rb_C: 1 is A, 2 is B, 3 is C.
        assertEquals(R.id.rb_C, ((RadioGroup) item.findViewById(R.id.radio_select_sing)).getCheckedRadioButtonId());

        RecyclerView blocks = item.findViewById(R.id.recyclerview);
        // Three blocks in order: the material text, the question text 题干, then the image from the
        // img tag, whose text view is gone.
        assertEquals(3, blocks.getChildCount());
        assertEquals("材料", text(blocks.getChildAt(0), R.id.tv_content));
        assertEquals("题干", text(blocks.getChildAt(1), R.id.tv_content));
        assertEquals(GONE, blocks.getChildAt(2).findViewById(R.id.tv_content).getVisibility());
        // Tapping rb_B in the second row reaches the child click listener with position 1, so
        // tapped[1] records its id.
        list.getChildAt(1).findViewById(R.id.rb_B).performClick();
        assertEquals(R.id.rb_B, tapped[1]);
        // Tapping the image block starts ViewImageActivity with the img src as EXTRA_URL.
        blocks.getChildAt(2).findViewById(R.id.iv_iamge).performClick();
        Intent viewer = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(url, viewer.getStringExtra(ViewImageActivity.EXTRA_URL));
        ImageView image = Robolectric.buildActivity(ViewImageActivity.class, viewer).setup().get()
                .findViewById(R.id.iv_image);
        // ImageLoader decodes on its own thread and posts the bitmap to the main looper, so the
        // test sleeps and idles up to 100 times, about 5 seconds.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());

        adapter.onBindViewHolder((BaseViewHolder) list.getChildViewHolder(item), 1);
        // Binding the choice-0 question clears the group; -1 is RadioGroup's value for no checked
        // button.
        assertEquals(-1, ((RadioGroup) item.findViewById(R.id.radio_select_sing)).getCheckedRadioButtonId());
    }

    @Test
    public void parsingShowsAnswerAndAnalysisOrReferenceAnswer() {
        // question() gives every question the answer "C" and the analysis "解析".
        RecyclerView list = show(new ParsingAdapter(Arrays.asList(question(QuestionTypeEnum.DANXUAN, "题干", 3),
                question(QuestionTypeEnum.WENDA, "问题", 0)), activity));
        View single = list.getChildAt(0);
        assertEquals("C", text(single, R.id.tv_answer));
        RecyclerView analysis = single.findViewById(R.id.analysis_recyclerview);
        assertEquals("解析", text(analysis.getChildAt(0), R.id.tv_content));

        View wenda = list.getChildAt(1);
        // For 问答 the choice pane ll_sing is gone and the analysis list shows the answer "C" as the
        // reference answer instead of "解析".
        assertEquals(GONE, wenda.findViewById(R.id.ll_sing).getVisibility());
        assertEquals(VISIBLE, wenda.findViewById(R.id.radio_shenlun).getVisibility());
        analysis = wenda.findViewById(R.id.analysis_recyclerview);
        assertEquals("C", text(analysis.getChildAt(0), R.id.tv_content));
    }

    @Test
    public void shenlunTypeRowsShowCityAndNumber() {
        RecyclerView list = show(new ShenlunTypeAdapter(Arrays.asList(new ShenlunBean("北京", "12"),
                new ShenlunBean("上海", "8")), activity));
        assertEquals("上海", text(list.getChildAt(1), R.id.tv_type_title));
        assertEquals("8", text(list.getChildAt(1), R.id.tv_tpye_number));
    }

    @Test
    public void parseContentSplitsTextAndImagesInOrder() {
        // One img tag splits the text into three blocks, text, image, text; an uppercase tag,
        // extra attributes, single quotes and the self-closing form are accepted, and the image
        // block holds the src value.
        List<QuestionContentModel> blocks = QuestionContentUtils.parseContent("甲<IMG class='a' src='x.png'/>乙");
        assertEquals(3, blocks.size());
        assertEquals(ContentTypeEnum.IMAGE, blocks.get(1).getType());
        assertEquals("x.png", blocks.get(1).getContent());
        assertEquals("乙", blocks.get(2).getContent());
        // Null and empty input both give an empty list rather than null.
        assertTrue(QuestionContentUtils.parseContent(null).isEmpty());
        assertTrue(QuestionContentUtils.parseContent("").isEmpty());
    }

    @Test
    public void bindingsFindEveryViewOrNameTheMissingOne() {
        assertNotNull(FragmentMineBinding.inflate(activity.getLayoutInflater()).civAvatar);
        assertNotNull(FragmentShenlunBinding.inflate(activity.getLayoutInflater()).tvCountdownTime);
        String message = "Missing required view with ID: com.bj.questionbank:id/";
        // An empty layout fails the first lookup each bind makes, so the messages name civ_avatar
        // and ll_countdown in the package:id/name form.
        assertEquals(message + "civ_avatar", assertThrows(NullPointerException.class,
                () -> FragmentMineBinding.bind(new LinearLayout(activity))).getMessage());
        assertEquals(message + "ll_countdown", assertThrows(NullPointerException.class,
                () -> FragmentShenlunBinding.bind(new NestedScrollView(activity))).getMessage());
    }

    private static QuestionBean question(QuestionTypeEnum type, String content, int choice, String... materials) {
        // Each material string becomes one TkMaterialVO in the same order; no materials gives an
        // empty list.
        TkMaterialVO[] materialVOs = new TkMaterialVO[materials.length];
        for (int i = 0; i < materials.length; i++) {
            materialVOs[i] = new TkMaterialVO(materials[i]);
        }
        return new QuestionBean(new TkQuestionVO(type, content, "C", "解析"), Arrays.asList(materialVOs), choice);
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measuring and laying out at 1080 by 8000 pixels creates the rows at once, so getChildAt
        // works without a frame pass, and the height fits every row of these small lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    private static String text(View parent, int id) {
        // A missing id throws NullPointerException and a non-TextView throws ClassCastException,
        // either failing the test.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
