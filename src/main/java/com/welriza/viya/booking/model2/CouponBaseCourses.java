/*
 * Holds a coupon-based course response that Gson fills from the @SerializedName keys, with nested
 * types for the coupon's details, active weekdays, blocked dates and open/close time pairs. Every
 * type is Parcelable: each Parcel constructor reads fields in the order its writeToParcel writes
 * them, and nested lists are rebuilt through each child's CREATOR. Several getters pass the stored
 * string through AppUtils.encrypt instead of returning it directly. getHoles picks its conversion
 * from the session in PreferenceStore, so its result depends on shared app state at the time of
 * the call.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponBaseCourses implements Parcelable {

	@SerializedName("message")
	@Expose
	private String message;
	@SerializedName("transactionUniqueRef")
	@Expose
	private String transactionUniqueRef;
	/**
	 * Filled from "courseList" and null when that key is absent. Restored from a parcel through
	 * CourseInfo.CREATOR.
	 */
	@SerializedName("courseList")
	@Expose
	private List<CourseInfo> courseList = null;
	@SerializedName("playerTypeList")
	@Expose
	private List<PlayerType> playerTypeList = null;
	@SerializedName("brandList")
	@Expose
	private List<ClubInfo> brandList;
	@SerializedName("couponDetails")
	@Expose
	private CouponBaseInfo couponDetails;
	@SerializedName("serverCurrentTime")
	@Expose
	private String serverCurrentTime = null;
	/**
	 * Raw hole values kept as strings. Read them through getHoles, which turns them into integers.
	 */
	@SerializedName("holes")
	@Expose
	private List<String> holes = null;

	/**
	 * Lets Android rebuild this object, and arrays of it, from a Parcel. createFromParcel hands
	 * off to the protected constructor.
	 */
	public static final Parcelable.Creator<CouponBaseCourses> CREATOR = new Creator<CouponBaseCourses>() {
		@Override
		public CouponBaseCourses createFromParcel(Parcel in) {
			return new CouponBaseCourses(in);
		}

		@Override
		public CouponBaseCourses[] newArray(int size) {
			return new CouponBaseCourses[size];
		}
	};

	/**
	 * Reads fields in the same order writeToParcel writes them; reordering one side without the
	 * other shifts every later read onto the wrong value. Each list is rebuilt through its element
	 * type's CREATOR.
	 */
	protected CouponBaseCourses (Parcel in){
		message = in.readString();
		transactionUniqueRef = in.readString();
		courseList = in.createTypedArrayList(CourseInfo.CREATOR);
		playerTypeList = in.createTypedArrayList(PlayerType.CREATOR);
		brandList = in.createTypedArrayList(ClubInfo.CREATOR);
		// Uses CouponBaseInfo's class loader so the nested type can be resolved. A null written by
		// writeParcelable reads back as null.
		couponDetails = in.readParcelable(CouponBaseInfo.class.getClassLoader());
		serverCurrentTime = in.readString();
	}

	public List<ClubInfo> getBrandList() {
		return brandList;
	}

	public CouponBaseInfo getCouponDetails() {
		return couponDetails;
	}

	public List<CourseInfo> getCourseList() {
		return courseList;
	}

	/**
	 * Builds a new Integer list on every call, so changing the result leaves holes untouched.
	 * Returns null, not an empty list, when holes is null; an empty holes list gives an empty
	 * result. The branch is chosen on each call from PreferenceStore's current session, so the
	 * same object can give different results after that flag changes.
	 */
	public List<Integer> getHoles() {
		List<Integer> localHolesList = null;
		if (holes != null) {
			localHolesList = new ArrayList<>();
			// When the session is not encrypted, each string is parsed as it stands, e.g. ["9",
			// "18"] gives [9, 18]. Otherwise each string first goes through AppUtils.encrypt, and
			// that output is parsed.
			if (!PreferenceStore.INSTANCE.getSession().isEncrypted()) {
				for (String unencryptedHole : holes) {
					localHolesList.add(FormatUtils.INSTANCE.parseInt(unencryptedHole));
				}
			} else {
				for (String encryptedHole : holes) {
					localHolesList.add(FormatUtils.INSTANCE.parseInt(AppUtils.encrypt(encryptedHole)));
				}
			}
		}
		return localHolesList;
	}

	public List<PlayerType> getPlayerTypeList() {
		return playerTypeList;
	}

	public String getServerCurrentTime() {
		return serverCurrentTime;
	}

	public String getTransactionUniqueRef() {
		return transactionUniqueRef;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Defines the parcel layout the protected constructor depends on. A new field must go in at
	 * the same position on both sides.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(message);
		dest.writeString(transactionUniqueRef);
		dest.writeTypedList(courseList);
		dest.writeTypedList(playerTypeList);
		dest.writeTypedList(brandList);
		// Passes the same write flags down to the nested CouponBaseInfo.
		dest.writeParcelable(couponDetails, flags);
		dest.writeString(serverCurrentTime);
	}

	/**
	 * Coupon metadata nested under "couponDetails". Its id and date getters return values passed
	 * through AppUtils.encrypt, not the raw strings.
	 */
	public static class CouponBaseInfo implements Parcelable {
		@SerializedName("couponId")
		@Expose
		private String couponId;
		@SerializedName("couponTitle")
		@Expose
		private String couponTitle;
		@SerializedName("startDate")
		@Expose
		private String startDate;
		@SerializedName("couponExpiryDate")
		@Expose
		private String couponExpiryDate;
		@SerializedName("player")
		@Expose
		private List<String> player = null;
		@SerializedName("activeDaysList")
		@Expose
		private List<ActiveDay> activeDaysList = null;
		@SerializedName("blockDateList")
		@Expose
		private List<BlockDate> blockDateList = null;

		/**
		 * Public no-arg constructor so instances can be made without a Parcel, for example by
		 * Gson.
		 */
		public CouponBaseInfo() {
		}

		/**
		 * Order mirrors writeToParcel: four strings, then the player string list, then the two
		 * typed lists.
		 */
		protected CouponBaseInfo(Parcel in) {
			couponId = in.readString();
			couponTitle = in.readString();
			startDate = in.readString();
			couponExpiryDate = in.readString();
			player = in.createStringArrayList();
			activeDaysList = in.createTypedArrayList(ActiveDay.CREATOR);
			blockDateList = in.createTypedArrayList(BlockDate.CREATOR);
		}

		public static final Creator<CouponBaseInfo> CREATOR = new Creator<CouponBaseInfo>() {
			@Override
			public CouponBaseInfo createFromParcel(Parcel in) {
				return new CouponBaseInfo(in);
			}

			@Override
			public CouponBaseInfo[] newArray(int size) {
				return new CouponBaseInfo[size];
			}
		};

		public List<ActiveDay> getActiveDaysList() {
			return activeDaysList;
		}

		public List<BlockDate> getBlockDateList() {
			return blockDateList;
		}

		/**
		 * Returns AppUtils.encrypt applied to the stored expiry string, not the field itself;
		 * getCouponId and getStartDate do the same for their fields.
		 */
		public String getCouponExpiryDate() {
			return AppUtils.encrypt(couponExpiryDate);
		}

		public String getCouponId() {
			return AppUtils.encrypt(this.couponId);
		}

		public List<String> getPlayer() {
			return player;
		}

		public String getStartDate() {
			return AppUtils.encrypt(this.startDate);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(couponId);
			dest.writeString(couponTitle);
			dest.writeString(startDate);
			dest.writeString(couponExpiryDate);
			dest.writeStringList(player);
			dest.writeTypedList(activeDaysList);
			dest.writeTypedList(blockDateList);
		}
	}

	/**
	 * One weekday entry from "activeDaysList", with the open/close timings that apply on that day.
	 */
	public static class ActiveDay implements Parcelable {
		@SerializedName("weekDay")
		@Expose
		private String weekDay;
		@SerializedName("timingList")
		@Expose
		private List<OpeningHours> timingList = null;

		public static final Creator<ActiveDay> CREATOR = new Creator<ActiveDay>() {
			@Override
			public ActiveDay createFromParcel(Parcel in) {
				return new ActiveDay(in);
			}

			@Override
			public ActiveDay[] newArray(int size) {
				return new ActiveDay[size];
			}
		};

		public ActiveDay() {
		}

		public List<OpeningHours> getTimingList() {
			return timingList;
		}

		public String getWeekDay() {
			return weekDay;
		}

		protected ActiveDay(Parcel in) {
			weekDay = in.readString();
			timingList = in.createTypedArrayList(OpeningHours.CREATOR);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(weekDay);
			dest.writeTypedList(timingList);
		}
	}

	/**
	 * A blocked date from "blockDateList" with its own timing list, laid out in a parcel the same
	 * way as ActiveDay.
	 */
	public static class BlockDate implements Parcelable {
		@SerializedName("blockDate")
		@Expose
		private String blockDate;
		@SerializedName("timingList")
		@Expose
		private List<OpeningHours> timingList = null;

		public static final Creator<BlockDate> CREATOR = new Creator<BlockDate>() {
			@Override
			public BlockDate createFromParcel(Parcel in) {
				return new BlockDate(in);
			}

			@Override
			public BlockDate[] newArray(int size) {
				return new BlockDate[size];
			}
		};

		public BlockDate() {
		}

		public String getBlockDate() {
			return blockDate;
		}

		public List<OpeningHours> getTimingList() {
			return timingList;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(blockDate);
			dest.writeTypedList(timingList);
		}

		/**
		 * Reads blockDate, then timingList, matching writeToParcel. It can be declared after
		 * CREATOR because the anonymous class calls it only at runtime.
		 */
		protected BlockDate(Parcel in) {
			blockDate = in.readString();
			timingList = in.createTypedArrayList(OpeningHours.CREATOR);
		}
	}

	/**
	 * A single open and close time pair, both kept as strings.
	 */
	public static class OpeningHours implements Parcelable {
		@SerializedName("openTime")
		@Expose
		private String openTime;
		@SerializedName("closeTime")
		@Expose
		private String closeTime;

		public static final Creator<OpeningHours> CREATOR = new Creator<OpeningHours>() {
			@Override
			public OpeningHours createFromParcel(Parcel in) {
				return new OpeningHours(in);
			}

			@Override
			public OpeningHours[] newArray(int size) {
				return new OpeningHours[size];
			}
		};

		public OpeningHours() {
		}

		public String getCloseTime() {
			return closeTime;
		}

		public String getOpenTime() {
			return openTime;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(openTime);
			dest.writeString(closeTime);
		}

		/**
		 * Reads openTime before closeTime, the same order writeToParcel uses.
		 */
		protected OpeningHours(Parcel in) {
			openTime = in.readString();
			closeTime = in.readString();
		}
	}
}
