/*
 * Supplies one ImageDetailFragment per page from one of three sources chosen at construction:
 * plain image strings (type 0), PhotoUrlModel entries (type 1), or graphic diary details that
 * share one title (any other type). getCount and getItem branch on the same type, so they read
 * only the list that the chosen constructor filled. Being a FragmentStatePagerAdapter, it lets
 * pages that leave the window be destroyed with their state saved.
 */
package com.galnelor.fnc.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galnelor.fnc.entity.response.GraphicDiaryDetail;
import com.galnelor.fnc.entity.response.PhotoUrlModel;
import com.galnelor.fnc.ui.fragment.ImageDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<String> mLists;
    public List<PhotoUrlModel> mPhotoUrlModels;
    public List<GraphicDiaryDetail> mGraphicDiaryDetailArr;
    public String mGraphicDiaryTitle;
    /**
     * Defaults to 0, so the first constructor, which never sets it, reads the string list.
     */
    private int type = 0;

    public ImagePagerAdapter(FragmentManager fm, ArrayList<String> lists) {
        super(fm);
        this.mLists = lists;
    }

    /**
     * Pass type 1 to page through the PhotoUrlModel list; any other value makes getCount read a
     * different, still unset, list.
     */
    public ImagePagerAdapter(int type, FragmentManager fm,List<PhotoUrlModel> photoUrlModels){
        super(fm);
        this.type = type;
        this.mPhotoUrlModels = photoUrlModels;
    }

    /**
     * Pass a type other than 0 or 1 so the diary list is read; the title is given to every page's
     * fragment.
     */
    public ImagePagerAdapter(FragmentManager fm,int type, List<GraphicDiaryDetail> mGraphicDiaryDetailArr,String mGraphicDiaryTitle) {
        super(fm);
        this.type = type;
        this.mGraphicDiaryDetailArr = mGraphicDiaryDetailArr;
        this.mGraphicDiaryTitle = mGraphicDiaryTitle;
    }

    @Override
    public int getCount() {
        // A null list for the active type yields zero pages instead of failing.
        if (type == 0) {
            return mLists == null ? 0 : mLists.size();
        }else if (type == 1){
            return (mPhotoUrlModels == null) ? 0 : mPhotoUrlModels.size();
        }
        return (mGraphicDiaryDetailArr == null) ? 0 : mGraphicDiaryDetailArr.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions come from the pager and stay below getCount, so each get call indexes the list
        // counted for the same type.
        if (type == 0) {
            return ImageDetailFragment.newInstance(mLists.get(position));
        }else if (type == 1){
            return ImageDetailFragment.newInstance(mPhotoUrlModels.get(position));
        }
        return ImageDetailFragment.newInstance(mGraphicDiaryDetailArr.get(position), mGraphicDiaryTitle);
    }
}
