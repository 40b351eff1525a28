/*
 * Shows a schedule filter menu received on the event bus, lets the user toggle its entries, and
 * returns the same menu object on confirm. onScheduleMenu keeps the menu in mSchedule and fills
 * two lists. When the menu is grouped, the left list shows the groups and the right list shows the
 * chosen group's entries; otherwise only the right list shows, holding the top-level entries. A
 * tap on an entry flips its selected flag in place, so the menu's own beans carry the choices.
 * onViewClicked stores the count of chosen leaf entries in selectSize, posts the menu back as a
 * SelectConditionEvent and asks for the drawer to close, while ClearScheduleMenuEvent empties both
 * lists and the stored menu.
 */
package com.lanlatra.yyoga.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtemex.base.ui.present.BasePresenter;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.adapter.base.SimpleRecyclerAdapter;
import com.lanlatra.yyoga.adapter.base.SimpleViewHolder;
import com.lanlatra.yyoga.adapter.menu.LeftAdapter;
import com.lanlatra.yyoga.base.BaseFragment;
import com.lanlatra.yyoga.bean.FilterBean;
import com.lanlatra.yyoga.bean.ScheduleMenuBean;
import com.lanlatra.yyoga.event.ClearScheduleMenuEvent;
import com.lanlatra.yyoga.event.DrawerLayoutEvent;
import com.lanlatra.yyoga.event.SelectConditionEvent;
import com.lanlatra.yyoga.ui.model.MenuLeftModel;
import com.lanlatra.yyoga.ui.view.MenuLeftView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The schedule filter in MainActivity's left drawer: shows the menu that BookFragment posts
 * (a menu of groups lists the groups on the left), toggles its entries, and on confirm hands the
 * menu back as SelectConditionEvent and closes the drawer.
 */
public class MenuLeftFragment extends BaseFragment<MenuLeftModel, MenuLeftView, BasePresenter<MenuLeftModel, MenuLeftView>>
        implements MenuLeftView {
    @BindView(R.id.tv_menu_title)
    TextView menu_title;
    @BindView(R.id.rv_menu_left)
    RecyclerView rv_left;
    @BindView(R.id.rv_menu_right)
    RecyclerView rv_right;

    /**
     * Adapter of the groups; its selected position marks the group whose entries the right list
     * shows.
     */
    private final LeftAdapter mLeftAdapter = new LeftAdapter();
    private final EntryAdapter mEntryAdapter = new EntryAdapter();
    /**
     * Last menu received; null before any arrives and after a clear. Its beans are the ones the
     * adapters display, so toggles change it directly.
     */
    private ScheduleMenuBean mSchedule;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_menu_left;
    }

    @Override
    protected void initView() {
        rv_left.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_left.setAdapter(mLeftAdapter);
        rv_right.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_right.setAdapter(mEntryAdapter);
        mLeftAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<FilterBean>() {
            @Override
            public void onItemClick(FilterBean group, int position) {
                // Switching group replaces the right list with that group's entries. They are the
                // same bean objects, so choices made in another group are kept.
                mLeftAdapter.setSelectedPosition(position);
                mEntryAdapter.setListData(group.filter);
            }
        });
        mEntryAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<FilterBean>() {
            @Override
            public void onItemClick(FilterBean entry, int position) {
                // The flag is flipped on the menu bean itself, and only that row is redrawn.
                entry.selected = !entry.selected;
                mEntryAdapter.notifyItemChanged(position);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScheduleMenu(ScheduleMenuBean schedule) {
        // Stored so confirm can count and send back this menu; schedule.filter must not be null,
        // because it is read directly below.
        mSchedule = schedule;
        menu_title.setText(schedule.titleName);
        // Grouped when the first entry has entries of its own, as BookFragment reads it.
        boolean grouped = !schedule.filter.isEmpty() && schedule.filter.get(0).filter != null;
        // An empty menu counts as flat: the left list hides and the right list shows no entries.
        rv_left.setVisibility(grouped ? View.VISIBLE : View.GONE);
        if (grouped) {
            // A newly received grouped menu always opens on its first group.
            mLeftAdapter.setSelectedPosition(0);
            mLeftAdapter.setListData(schedule.filter);
            mEntryAdapter.setListData(schedule.filter.get(0).filter);
        } else {
            mEntryAdapter.setListData(schedule.filter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearScheduleMenuEvent(ClearScheduleMenuEvent event) {
        // With no menu stored, confirm only closes the drawer.
        mSchedule = null;
        menu_title.setText("");
        mLeftAdapter.setListData(new ArrayList<FilterBean>());
        mEntryAdapter.setListData(new ArrayList<FilterBean>());
    }

    @Override
    @OnClick(R.id.tv_menu_sure)
    public void onViewClicked(View view) {
        // The base class handles the click first.
        super.onViewClicked(view);
        if (mSchedule != null) {
            // The count reflects the toggles made since the menu arrived; the same object then
            // goes out in the event.
            mSchedule.selectSize = countSelected(mSchedule.filter);
            EventBus.getDefault().post(new SelectConditionEvent(mSchedule));
        }
        // Posted whether or not a menu is stored, so confirm always closes the drawer.
        EventBus.getDefault().post(new DrawerLayoutEvent(false));
    }

    /**
     * Recursive count of chosen entries: an entry with a non-null filter list is treated as a
     * group, and only its children count, whatever its own flag; an empty list gives 0. Example:
     * group A with two chosen entries and group B with one give 3.
     */
    private static int countSelected(List<FilterBean> entries) {
        int count = 0;
        for (FilterBean entry : entries) {
            if (entry.filter != null) {
                count += countSelected(entry.filter);
            } else if (entry.selected) {
                count++;
            }
        }
        return count;
    }

    @Override
    public MenuLeftModel createModel() {
        return new MenuLeftModel();
    }

    @Override
    public MenuLeftView createView() {
        return this;
    }

    @Override
    public BasePresenter<MenuLeftModel, MenuLeftView> createPresenter() {
        return new BasePresenter<>();
    }

    /**
     * The entries of the menu (or of the chosen group); a chosen entry is highlighted.
     */
    static class EntryAdapter extends SimpleRecyclerAdapter<FilterBean> {
        @Override
        public SimpleViewHolder<FilterBean> onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, because RecyclerView adds the row
            // itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meun_course_left, parent, false);
            final TextView name = view.findViewById(R.id.tv_menu_name);
            return new SimpleViewHolder<FilterBean>(view, this) {
                @Override
                protected void refreshView(FilterBean entry, int position) {
                    name.setText(entry.titleName);
                    // Text colour and background are set on every bind, so a recycled row never
                    // keeps the highlight of the entry it showed before.
                    name.setTextColor(getContext().getResources().getColor(entry.selected ? R.color.colorPrimary : R.color.gray_drak));
                    name.setBackgroundColor(getContext().getResources().getColor(entry.selected ? R.color.gray7 : R.color.white));
                }
            };
        }
    }
}
