/*
 * Holds sticker resource ids in public static lists. loadResourceLists fills one id list per
 * sticker category from mipmap resources. markSelected turns chosen ids into StickerItem entries,
 * each flagged by whether allItems already holds that id. Nothing here adds to allItems, so flags
 * depend on what other code put there first. Call loadResourceLists before reading the category
 * lists.
 */
package unnamed;

import com.galremex.deluxe.CityPhotoEditor.R;

import java.util.ArrayList;

public class StickerCatalog
{
	/**
	 * Only read here, by markSelected's presence test; this class never adds to it or clears it.
	 */
	public static ArrayList<StickerItem> allItems = new ArrayList<>();
	/**
	 * One mipmap id list per category; each stays empty until loadResourceLists replaces it with a
	 * freshly filled list.
	 */
	public static ArrayList<Integer> animIds = new ArrayList<>();
	public static ArrayList<Integer> loveIds = new ArrayList<>();
	public static ArrayList<Integer> emoIds = new ArrayList<>();
	public static ArrayList<Integer> birthdayIds = new ArrayList<>();
	public static ArrayList<Integer> stickIds = new ArrayList<>();
	public static ArrayList<Integer> lvTextIds = new ArrayList<>();
	/**
	 * Output of markSelected: one StickerItem per id passed in, in the same order.
	 */
	public static ArrayList<StickerItem> selectedItems = new ArrayList<>();

	/**
	 * Scratch flag for markSelected's loop; it is set on a match and reset to false after each
	 * item.
	 */
	public static boolean found = false;



	/**
	 * Rebuilds every category list and empties selectedItems; calling it twice gives the same
	 * contents, not doubled lists.
	 */
	public static void loadResourceLists()
	{
		// Clearing first empties the old list objects, so any code still holding them sees empty
		// lists rather than old ids.
		animIds.clear();
		loveIds.clear();
		emoIds.clear();
		birthdayIds.clear();
		stickIds.clear();
		lvTextIds.clear();
		selectedItems.clear();

		// New lists then replace the fields; references taken before this call still point at the
		// emptied old lists.
		animIds = new ArrayList<>();
		loveIds = new ArrayList<>();
		emoIds = new ArrayList<>();
		birthdayIds = new ArrayList<>();
		stickIds = new ArrayList<>();
		lvTextIds = new ArrayList<>();
		selectedItems = new ArrayList<>();

		// 30 anim ids, anim1 to anim30; index i holds anim(i+1).
		animIds.add(R.mipmap.anim1);
		animIds.add(R.mipmap.anim2);
		animIds.add(R.mipmap.anim3);
		animIds.add(R.mipmap.anim4);
		animIds.add(R.mipmap.anim5);
		animIds.add(R.mipmap.anim6);
		animIds.add(R.mipmap.anim7);
		animIds.add(R.mipmap.anim8);
		animIds.add(R.mipmap.anim9);
		animIds.add(R.mipmap.anim10);
		animIds.add(R.mipmap.anim11);
		animIds.add(R.mipmap.anim12);
		animIds.add(R.mipmap.anim13);
		animIds.add(R.mipmap.anim14);
		animIds.add(R.mipmap.anim15);
		animIds.add(R.mipmap.anim16);
		animIds.add(R.mipmap.anim17);
		animIds.add(R.mipmap.anim18);
		animIds.add(R.mipmap.anim19);
		animIds.add(R.mipmap.anim20);
		animIds.add(R.mipmap.anim21);
		animIds.add(R.mipmap.anim22);
		animIds.add(R.mipmap.anim23);
		animIds.add(R.mipmap.anim24);
		animIds.add(R.mipmap.anim25);
		animIds.add(R.mipmap.anim26);
		animIds.add(R.mipmap.anim27);
		animIds.add(R.mipmap.anim28);
		animIds.add(R.mipmap.anim29);
		animIds.add(R.mipmap.anim30);

		// 30 love ids, love1 to love30.
		loveIds.add(R.mipmap.love1);
		loveIds.add(R.mipmap.love2);
		loveIds.add(R.mipmap.love3);
		loveIds.add(R.mipmap.love4);
		loveIds.add(R.mipmap.love5);
		loveIds.add(R.mipmap.love6);
		loveIds.add(R.mipmap.love7);
		loveIds.add(R.mipmap.love8);
		loveIds.add(R.mipmap.love9);
		loveIds.add(R.mipmap.love10);
		loveIds.add(R.mipmap.love11);
		loveIds.add(R.mipmap.love12);
		loveIds.add(R.mipmap.love13);
		loveIds.add(R.mipmap.love14);
		loveIds.add(R.mipmap.love15);
		loveIds.add(R.mipmap.love16);
		loveIds.add(R.mipmap.love17);
		loveIds.add(R.mipmap.love18);
		loveIds.add(R.mipmap.love19);
		loveIds.add(R.mipmap.love20);
		loveIds.add(R.mipmap.love21);
		loveIds.add(R.mipmap.love22);
		loveIds.add(R.mipmap.love23);
		loveIds.add(R.mipmap.love24);
		loveIds.add(R.mipmap.love25);
		loveIds.add(R.mipmap.love26);
		loveIds.add(R.mipmap.love27);
		loveIds.add(R.mipmap.love28);
		loveIds.add(R.mipmap.love29);
		loveIds.add(R.mipmap.love30);

		// 28 emo ids, emo1 to emo28, fewer than anim or love.
		emoIds.add(R.mipmap.emo1);
		emoIds.add(R.mipmap.emo2);
		emoIds.add(R.mipmap.emo3);
		emoIds.add(R.mipmap.emo4);
		emoIds.add(R.mipmap.emo5);
		emoIds.add(R.mipmap.emo6);
		emoIds.add(R.mipmap.emo7);
		emoIds.add(R.mipmap.emo8);
		emoIds.add(R.mipmap.emo9);
		emoIds.add(R.mipmap.emo10);
		emoIds.add(R.mipmap.emo11);
		emoIds.add(R.mipmap.emo12);
		emoIds.add(R.mipmap.emo13);
		emoIds.add(R.mipmap.emo14);
		emoIds.add(R.mipmap.emo15);
		emoIds.add(R.mipmap.emo16);
		emoIds.add(R.mipmap.emo17);
		emoIds.add(R.mipmap.emo18);
		emoIds.add(R.mipmap.emo19);
		emoIds.add(R.mipmap.emo20);
		emoIds.add(R.mipmap.emo21);
		emoIds.add(R.mipmap.emo22);
		emoIds.add(R.mipmap.emo23);
		emoIds.add(R.mipmap.emo24);
		emoIds.add(R.mipmap.emo25);
		emoIds.add(R.mipmap.emo26);
		emoIds.add(R.mipmap.emo27);
		emoIds.add(R.mipmap.emo28);

		// 50 bday ids, bday1 to bday50, the largest category.
		birthdayIds.add(R.mipmap.bday1);
		birthdayIds.add(R.mipmap.bday2);
		birthdayIds.add(R.mipmap.bday3);
		birthdayIds.add(R.mipmap.bday4);
		birthdayIds.add(R.mipmap.bday5);
		birthdayIds.add(R.mipmap.bday6);
		birthdayIds.add(R.mipmap.bday7);
		birthdayIds.add(R.mipmap.bday8);
		birthdayIds.add(R.mipmap.bday9);
		birthdayIds.add(R.mipmap.bday10);
		birthdayIds.add(R.mipmap.bday11);
		birthdayIds.add(R.mipmap.bday12);
		birthdayIds.add(R.mipmap.bday13);
		birthdayIds.add(R.mipmap.bday14);
		birthdayIds.add(R.mipmap.bday15);
		birthdayIds.add(R.mipmap.bday16);
		birthdayIds.add(R.mipmap.bday17);
		birthdayIds.add(R.mipmap.bday18);
		birthdayIds.add(R.mipmap.bday19);
		birthdayIds.add(R.mipmap.bday20);
		birthdayIds.add(R.mipmap.bday21);
		birthdayIds.add(R.mipmap.bday22);
		birthdayIds.add(R.mipmap.bday23);
		birthdayIds.add(R.mipmap.bday24);
		birthdayIds.add(R.mipmap.bday25);
		birthdayIds.add(R.mipmap.bday26);
		birthdayIds.add(R.mipmap.bday27);
		birthdayIds.add(R.mipmap.bday28);
		birthdayIds.add(R.mipmap.bday29);
		birthdayIds.add(R.mipmap.bday30);
		birthdayIds.add(R.mipmap.bday31);
		birthdayIds.add(R.mipmap.bday32);
		birthdayIds.add(R.mipmap.bday33);
		birthdayIds.add(R.mipmap.bday34);
		birthdayIds.add(R.mipmap.bday35);
		birthdayIds.add(R.mipmap.bday36);
		birthdayIds.add(R.mipmap.bday37);
		birthdayIds.add(R.mipmap.bday38);
		birthdayIds.add(R.mipmap.bday39);
		birthdayIds.add(R.mipmap.bday40);
		birthdayIds.add(R.mipmap.bday41);
		birthdayIds.add(R.mipmap.bday42);
		birthdayIds.add(R.mipmap.bday43);
		birthdayIds.add(R.mipmap.bday44);
		birthdayIds.add(R.mipmap.bday45);
		birthdayIds.add(R.mipmap.bday46);
		birthdayIds.add(R.mipmap.bday47);
		birthdayIds.add(R.mipmap.bday48);
		birthdayIds.add(R.mipmap.bday49);
		birthdayIds.add(R.mipmap.bday50);

		// 20 stick ids, stick1 to stick20.
		stickIds.add(R.mipmap.stick1);
		stickIds.add(R.mipmap.stick2);
		stickIds.add(R.mipmap.stick3);
		stickIds.add(R.mipmap.stick4);
		stickIds.add(R.mipmap.stick5);
		stickIds.add(R.mipmap.stick6);
		stickIds.add(R.mipmap.stick7);
		stickIds.add(R.mipmap.stick8);
		stickIds.add(R.mipmap.stick9);
		stickIds.add(R.mipmap.stick10);
		stickIds.add(R.mipmap.stick11);
		stickIds.add(R.mipmap.stick12);
		stickIds.add(R.mipmap.stick13);
		stickIds.add(R.mipmap.stick14);
		stickIds.add(R.mipmap.stick15);
		stickIds.add(R.mipmap.stick16);
		stickIds.add(R.mipmap.stick17);
		stickIds.add(R.mipmap.stick18);
		stickIds.add(R.mipmap.stick19);
		stickIds.add(R.mipmap.stick20);

		// 25 lvtext ids, lvtext1 to lvtext25; across all six categories that makes 183 ids.
		lvTextIds.add(R.mipmap.lvtext1);
		lvTextIds.add(R.mipmap.lvtext2);
		lvTextIds.add(R.mipmap.lvtext3);
		lvTextIds.add(R.mipmap.lvtext4);
		lvTextIds.add(R.mipmap.lvtext5);
		lvTextIds.add(R.mipmap.lvtext6);
		lvTextIds.add(R.mipmap.lvtext7);
		lvTextIds.add(R.mipmap.lvtext8);
		lvTextIds.add(R.mipmap.lvtext9);
		lvTextIds.add(R.mipmap.lvtext10);
		lvTextIds.add(R.mipmap.lvtext11);
		lvTextIds.add(R.mipmap.lvtext12);
		lvTextIds.add(R.mipmap.lvtext13);
		lvTextIds.add(R.mipmap.lvtext14);
		lvTextIds.add(R.mipmap.lvtext15);
		lvTextIds.add(R.mipmap.lvtext16);
		lvTextIds.add(R.mipmap.lvtext17);
		lvTextIds.add(R.mipmap.lvtext18);
		lvTextIds.add(R.mipmap.lvtext19);
		lvTextIds.add(R.mipmap.lvtext20);
		lvTextIds.add(R.mipmap.lvtext21);
		lvTextIds.add(R.mipmap.lvtext22);
		lvTextIds.add(R.mipmap.lvtext23);
		lvTextIds.add(R.mipmap.lvtext24);
		lvTextIds.add(R.mipmap.lvtext25);
	}



	/**
	 * Builds selectedItems from the given ids and keeps their order and any duplicates. Each
	 * entry's flag is true when some element of allItems has an equal resource id. A null argument
	 * throws NullPointerException at selected.size() after selectedItems was already cleared. An
	 * empty list leaves selectedItems empty.
	 */
	public static void markSelected(ArrayList<Integer> selected)
	{
		selectedItems.clear();

		// The inner scan never stops early, so the cost is selected.size() times allItems.size()
		// comparisons. Example: 10 ids against 50 items make 500 equals calls.
		for (int s = 0; s < selected.size(); s++)
		{
			// flag the id if it already appears in allItems
			for (int i = 0; i < StickerCatalog.allItems.size(); i++)
			{
				StickerItem temp = StickerCatalog.allItems.get(i);
				// equals on the Integer compares values, not references. One match anywhere sets
				// found, and later non-matches never clear it.
				if (selected.get(s).equals(temp.getResId()))
					StickerCatalog.found = true;
			}

			// Example: selected [a, b] with only b's id in allItems yields [(a, false), (b,
			// true)].
			selectedItems.add(new StickerItem(selected.get(s), found));
			// Reset because found is static; without this, one match would mark every following id
			// as found too.
			StickerCatalog.found = false;
		}
	}
}
