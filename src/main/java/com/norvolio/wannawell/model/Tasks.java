/*
 * Holds one task as Gson reads it from JSON: each field is bound to a JSON key by @SerializedName,
 * and @Expose marks it for inclusion when Gson is built to require that annotation. Values arrive
 * through Gson reflection or the setters and leave through getters, which hand back the stored
 * references without copying, so a caller that edits a returned list changes this task as well. A
 * few getters turn a missing Boolean or name into false or an empty string, and the rest pass null
 * straight through. toString gives a one-line dump of most fields for logging.
 */
package com.norvolio.wannawell.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.content2.TlcProduct;

@Keep
public class Tasks implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("shortDescription")
    private String shortDescription;

    /**
     * Boxed Boolean, so a missing isTimelined key leaves null, and getTimelined returns that null
     * unchanged; callers that unbox it need a null check first.
     */
    @Expose
    @SerializedName("isTimelined")
    private Boolean isTimelined;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("video")
    private String video;

    @Expose
    @SerializedName("videoBanner")
    private String videoBanner;

    @Expose
    @SerializedName("videoTitle")
    private String videoTitle;

    @Expose
    @SerializedName("videoDescription")
    private String videoDescription;

    @Expose
    @SerializedName("startButtonTitle")
    private String startButtonTitle;

    @Expose
    @SerializedName("stopButtonTitle")
    private String stopButtonTitle;

    /**
     * The beginning and base timeframe values come in parallel sets (title, start time, duration,
     * phases, countdown type). All are kept exactly as the JSON gives them, with no parsing or
     * range checks here, so any format rule lives with the code that reads them.
     */
    @Expose
    @SerializedName("beginningTimeframeTitle")
    private String beginningTimeframeTitle;

    @Expose
    @SerializedName("beginningTimeframeStartTime")
    private String beginningTimeframeStartTime;

    @Expose
    @SerializedName("baseTimeframeStartTime")
    private String baseTimeframeStartTime;

    @Expose
    @SerializedName("beginningTimeframeDuration")
    private String beginningTimeframeDuration;

    @Expose
    @SerializedName("baseTimeframeTitle")
    private String baseTimeframeTitle;

    @Expose
    @SerializedName("baseTimeframeDuration")
    private String baseTimeframeDuration;

    @Expose
    @SerializedName("timeFrameCycleType")
    private String timeFrameCycleType;

    /**
     * experiencePoints and healthyCoins are strings, not numbers, so a caller must parse them and
     * decide what to do with null or non-numeric text.
     */
    @Expose
    @SerializedName("experiencePoints")
    private String experiencePoints;

    @Expose
    @SerializedName("healthyCoins")
    private String healthyCoins;

    @Expose
    @SerializedName("groupName")
    private String groupName;

    /**
     * getHasNote returns this boxed value as is, so it is null when the key is missing.
     */
    @Expose
    @SerializedName("hasNote")
    private Boolean hasNote;

    /**
     * Read through getMandatory, which maps null to false; the JSON key keeps the "is" prefix
     * while the getter and setter drop it.
     */
    @Expose
    @SerializedName("isMandatory")
    private Boolean isMandatory;

    /**
     * Kept as text like the other numeric-looking values; no upper-limit check is done in this
     * class.
     */
    @Expose
    @SerializedName("trackerUpperLimit")
    private String trackerUpperLimit;

    /**
     * toString prints this field under the label trackerStep, not currentStep.
     */
    @Expose
    @SerializedName("currentStep")
    private String currentStep;

    /**
     * getCounterCanStartWithUser turns a missing value into Boolean.FALSE, so this field may be
     * null while the getter never is.
     */
    @Expose
    @SerializedName("counterCanStartWithUser")
    private Boolean counterCanStartWithUser;

    @Expose
    @SerializedName("premium")
    private Boolean premium;

    /**
     * Nothing here keeps recipe and recipeId, or article and articleId, in agreement; each of the
     * four is set and read on its own.
     */
    @Expose
    @SerializedName("recipe")
    private RecipeModel recipe;

    @Expose
    @SerializedName("recipeType")
    private RecipeType recipeType;

    @Expose
    @SerializedName("article")
    private Article article;

    @Expose
    @SerializedName("recipeId")
    private String recipeId;

    @Expose
    @SerializedName("articleId")
    private String articleId;

    @Expose
    @SerializedName("timeFrameType")
    private TimeFrameType timeFrameType;

    @Expose
    @SerializedName("timelineGroup")
    private String timelineGroup;

    @Expose
    @SerializedName("type")
    private TaskTypeModel type;

    @Expose
    @SerializedName("basePhases")
    private List<Phase> basePhases;

    @Expose
    @SerializedName("beginningPhases")
    private List<Phase> beginningPhases;

    @Expose
    @SerializedName("baseCountdownType")
    private CountdownType baseCountdownType;

    @Expose
    @SerializedName("beginningCountdownType")
    private CountdownType beginningCountdownType;

    @Expose
    @SerializedName("tips")
    private List<Tips> tips;

    /**
     * Starts as an immutable empty list. Because the class has a no-argument constructor, Gson
     * runs the field initializers, so when the JSON has no tlcProducts key getTlcProducts returns
     * an empty list instead of null. Adding to this default throws UnsupportedOperationException;
     * replace it through setTlcProducts before adding items. toString leaves this field out.
     */
    @Expose
    @SerializedName("tlcProducts")
    private List<TlcProduct> tlcProducts = Collections.emptyList();

    @Expose
    @SerializedName("directives")
    private List<Directive> directives;

    @Expose
    @SerializedName("taskCompletionTime")
    private TaskCompletionTime taskCompletionTime;

    /**
     * getHasGroupIncludeMandatory maps null to false, so a missing key reads as false.
     */
    @Expose
    @SerializedName("hasGroupIncludeMandatory")
    private Boolean hasGroupIncludeMandatory;

    /**
     * Two getters read this field: getRecommendedTask returns it raw (possibly null), and
     * isRecommendedTasks returns a primitive with null treated as false.
     */
    @Expose
    @SerializedName("isRecommendedTask")
    private Boolean isRecommendedTask;

    @Expose
    @SerializedName("groupId")
    private String groupId;

    /**
     * The explicit null only restates the default, so a missing sound key reads as null.
     */
    @Expose
    @SerializedName("sound")
    private String sound = null;

    /**
     * The JSON key is en_name. getEnName returns an empty string when it is absent, so callers can
     * use the result without a null check.
     */
    @Expose
    @SerializedName("en_name")
    private String enName;

    @Expose
    @SerializedName("status")
    private String status = null;

    /**
     * The explicit null is the same as the default, so a missing goalPriorities key gives a null
     * list, not an empty one.
     */
    @Expose
    @SerializedName("goalPriorities")
    private List<GoalPriority> goalPriorities = null;

    /**
     * Boxed Integer: a missing key reads as null rather than 0. toString leaves this field out.
     */
    @Expose
    @SerializedName("fastingSchedule")
    private Integer fastingSchedule = null;

    /**
     * Gson calls this no-argument constructor when it builds an instance, which is why the
     * tlcProducts default is already in place before the JSON values are filled in.
     */
    public Tasks() {

    }

    /**
     * From here the plain getters return the stored field unchanged, including null for any key
     * the JSON left out.
     */
    public Article getArticle() {
        return article;
    }

    public String getArticleId() {
        return articleId;
    }

    public CountdownType getBaseCountdownType() {
        return baseCountdownType;
    }

    public List<Phase> getBasePhases() {
        return basePhases;
    }

    public String getBaseTimeframeDuration() {
        return baseTimeframeDuration;
    }

    public String getBaseTimeframeStartTime() {
        return baseTimeframeStartTime;
    }

    public String getBaseTimeframeTitle() {
        return baseTimeframeTitle;
    }

    public CountdownType getBeginningCountdownType() {
        return beginningCountdownType;
    }

    public List<Phase> getBeginningPhases() {
        return beginningPhases;
    }

    public String getBeginningTimeframeDuration() {
        return beginningTimeframeDuration;
    }

    public String getBeginningTimeframeStartTime() {
        return beginningTimeframeStartTime;
    }

    public String getBeginningTimeframeTitle() {
        return beginningTimeframeTitle;
    }

    @NotNull
    public Boolean getCounterCanStartWithUser() {
        return counterCanStartWithUser == null ? Boolean.FALSE : counterCanStartWithUser;
    }

    public String getCurrentStep() {
        return currentStep;
    }

    public String getDescription() {
        return description;
    }

    public List<Directive> getDirectives() {
        return directives;
    }

    @NotNull
    public String getEnName() {
        return enName == null ? "" : enName;
    }

    public String getExperiencePoints() {
        return experiencePoints;
    }

    public Integer getFastingSchedule() {
        return fastingSchedule;
    }

    public List<GoalPriority> getGoalPriorities() {
        return goalPriorities;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * The && expression short-circuits on null and is autoboxed. For example, null gives false,
     * false gives false and true gives true, so the result is never null.
     */
    public Boolean getHasGroupIncludeMandatory() {
        return hasGroupIncludeMandatory != null && hasGroupIncludeMandatory;
    }

    /**
     * Returns the raw boxed value, which may be null; unboxing it without a check throws
     * NullPointerException.
     */
    public Boolean getHasNote() {
        return hasNote;
    }

    public String getHealthyCoins() {
        return healthyCoins;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns a primitive: a null or false field gives false, and only a stored true gives true.
     */
    public boolean getMandatory() {
        return isMandatory != null && isMandatory;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the raw boxed value, which is null when the premium key is absent.
     */
    public Boolean getPremium() {
        return premium;
    }

    public RecipeModel getRecipe() {
        return recipe;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public RecipeType getRecipeType() {
        return recipeType;
    }

    /**
     * Returns the raw field, which may be null; isRecommendedTasks gives the same flag as a
     * primitive with null read as false.
     */
    public Boolean getRecommendedTask() { return isRecommendedTask; }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSound() {
        return sound;
    }

    public String getStartButtonTitle() {
        return startButtonTitle;
    }

    public String getStatus() {
        return status;
    }

    public String getStopButtonTitle() {
        return stopButtonTitle;
    }

    public TaskCompletionTime getTaskCompletionTime() {
        return taskCompletionTime;
    }

    public String getTimeFrameCycleType() {
        return timeFrameCycleType;
    }

    public TimeFrameType getTimeFrameType() {
        return timeFrameType;
    }

    public String getTimelineGroup() {
        return timelineGroup;
    }

    /**
     * Returns the raw boxed value, so a missing isTimelined key comes back as null.
     */
    public Boolean getTimelined() {
        return isTimelined;
    }

    public List<Tips> getTips() {
        return tips;
    }

    /**
     * Unless replaced, this returns the immutable default list, which rejects add and remove
     * calls.
     */
    public List<TlcProduct> getTlcProducts() {
        return tlcProducts;
    }

    public String getTrackerUpperLimit() {
        return trackerUpperLimit;
    }

    public TaskTypeModel getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoBanner() {
        return videoBanner;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    /**
     * Null-safe form of getRecommendedTask: a missing value reads as false.
     */
    public boolean isRecommendedTasks() {
        return isRecommendedTask != null && isRecommendedTask;
    }

    /**
     * Setters from here store the given reference with no copying and no null check, so later
     * edits to a passed list show up in this task.
     */
    public void setArticle(Article article) {
        this.article = article;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setBaseCountdownType(CountdownType baseCountdownType) {
        this.baseCountdownType = baseCountdownType;
    }

    public void setBasePhases(List<Phase> basePhases) {
        this.basePhases = basePhases;
    }

    public void setBaseTimeframeDuration(String baseTimeframeDuration) {
        this.baseTimeframeDuration = baseTimeframeDuration;
    }

    public void setBaseTimeframeStartTime(String baseTimeframeStartTime) {
        this.baseTimeframeStartTime = baseTimeframeStartTime;
    }

    public void setBaseTimeframeTitle(String baseTimeframeTitle) {
        this.baseTimeframeTitle = baseTimeframeTitle;
    }

    public void setBeginningCountdownType(CountdownType beginningCountdownType) {
        this.beginningCountdownType = beginningCountdownType;
    }

    public void setBeginningPhases(List<Phase> beginningPhases) {
        this.beginningPhases = beginningPhases;
    }

    public void setBeginningTimeframeDuration(String beginningTimeframeDuration) {
        this.beginningTimeframeDuration = beginningTimeframeDuration;
    }

    public void setBeginningTimeframeStartTime(String beginningTimeframeStartTime) {
        this.beginningTimeframeStartTime = beginningTimeframeStartTime;
    }

    public void setBeginningTimeframeTitle(String beginningTimeframeTitle) {
        this.beginningTimeframeTitle = beginningTimeframeTitle;
    }

    /**
     * Storing null is allowed; getCounterCanStartWithUser still reports FALSE afterwards.
     */
    public void setCounterCanStartWithUser(Boolean counterCanStartWithUser) {
        this.counterCanStartWithUser = counterCanStartWithUser;
    }

    public void setCurrentStep(String currentStep) {
        this.currentStep = currentStep;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirectives(List<Directive> directives) {
        this.directives = directives;
    }

    /**
     * Storing null is allowed; getEnName then returns an empty string.
     */
    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setExperiencePoints(String experiencePoints) {
        this.experiencePoints = experiencePoints;
    }

    public void setFastingSchedule(Integer fastingSchedule) {
        this.fastingSchedule = fastingSchedule;
    }

    public void setGoalPriorities(List<GoalPriority> goalPriorities) {
        this.goalPriorities = goalPriorities;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHasGroupIncludeMandatory(Boolean hasGroupIncludeMandatory) {
        this.hasGroupIncludeMandatory = hasGroupIncludeMandatory;
    }

    public void setHasNote(Boolean hasNote) {
        this.hasNote = hasNote;
    }

    public void setHealthyCoins(String healthyCoins) {
        this.healthyCoins = healthyCoins;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Takes a boxed Boolean while getMandatory returns a primitive, so setMandatory(null) reads
     * back as false.
     */
    public void setMandatory(Boolean mandatory) {
        this.isMandatory = mandatory;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPremium(Boolean premium) {
        this.premium = premium;
    }

    public void setRecipe(RecipeModel recipe) {
        this.recipe = recipe;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public void setRecipeType(RecipeType recipeType) {
        this.recipeType = recipeType;
    }

    public void setRecommendedTask(Boolean recommendedTask) { isRecommendedTask = recommendedTask; }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setStartButtonTitle(String startButtonTitle) {
        this.startButtonTitle = startButtonTitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStopButtonTitle(String stopButtonTitle) {
        this.stopButtonTitle = stopButtonTitle;
    }

    public void setTaskCompletionTime(TaskCompletionTime taskCompletionTime) {
        this.taskCompletionTime = taskCompletionTime;
    }

    public void setTimeFrameCycleType(String timeFrameCycleType) {
        this.timeFrameCycleType = timeFrameCycleType;
    }

    public void setTimeFrameType(TimeFrameType timeFrameType) {
        this.timeFrameType = timeFrameType;
    }

    public void setTimelineGroup(String timelineGroup) {
        this.timelineGroup = timelineGroup;
    }

    public void setTimelined(Boolean timelined) {
        this.isTimelined = timelined;
    }

    public void setTips(List<Tips> tips) {
        this.tips = tips;
    }

    /**
     * Passing null replaces the empty-list default, after which getTlcProducts returns null.
     */
    public void setTlcProducts(List<TlcProduct> tlcProducts) {
        this.tlcProducts = tlcProducts;
    }

    public void setTrackerUpperLimit(String trackerUpperLimit) {
        this.trackerUpperLimit = trackerUpperLimit;
    }

    public void setType(TaskTypeModel type) {
        this.type = type;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoBanner(String videoBanner) {
        this.videoBanner = videoBanner;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    /**
     * Nested objects and lists are printed through their own toString, and string values are
     * wrapped in single quotes, so an absent name shows as name='null'.
     */
    @Override
    public String toString() {
        return "Tasks{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", shortDescription='" + shortDescription + '\'' +
                ", isTimelined=" + isTimelined +
                ", image='" + image + '\'' +
                ", video='" + video + '\'' +
                ", videoBanner='" + videoBanner + '\'' +
                ", videoTitle='" + videoTitle + '\'' +
                ", videoDescription='" + videoDescription + '\'' +
                ", startButtonTitle='" + startButtonTitle + '\'' +
                ", stopButtonTitle='" + stopButtonTitle + '\'' +
                ", beginningTimeframeTitle='" + beginningTimeframeTitle + '\'' +
                ", beginningTimeframeStartTime='" + beginningTimeframeStartTime + '\'' +
                ", baseTimeframeStartTime='" + baseTimeframeStartTime + '\'' +
                ", beginningTimeframeDuration='" + beginningTimeframeDuration + '\'' +
                ", baseTimeframeTitle='" + baseTimeframeTitle + '\'' +
                ", baseTimeframeDuration='" + baseTimeframeDuration + '\'' +
                ", timeFrameCycleType='" + timeFrameCycleType + '\'' +
                ", experiencePoints='" + experiencePoints + '\'' +
                ", healthyCoins='" + healthyCoins + '\'' +
                ", groupName='" + groupName + '\'' +
                ", hasNote=" + hasNote +
                ", isMandatory=" + isMandatory +
                ", trackerUpperLimit='" + trackerUpperLimit + '\'' +
                ", trackerStep='" + currentStep + '\'' +
                ", counterCanStartWithUser=" + counterCanStartWithUser +
                ", premium=" + premium +
                ", recipe=" + recipe +
                ", recipeType=" + recipeType +
                ", article=" + article +
                ", recipeId='" + recipeId + '\'' +
                ", articleId='" + articleId + '\'' +
                ", timeFrameType=" + timeFrameType +
                ", timelineGroup='" + timelineGroup + '\'' +
                ", type=" + type +
                ", basePhases=" + basePhases +
                ", beginningPhases=" + beginningPhases +
                ", baseCountdownType=" + baseCountdownType +
                ", beginningCountdownType=" + beginningCountdownType +
                ", tips=" + tips +
                ", directives=" + directives +
                ", taskCompletionTime=" + taskCompletionTime +
                ", hasGroupIncludeMandatory=" + hasGroupIncludeMandatory +
                ", isRecommendedTask=" + isRecommendedTask +
                ", groupId='" + groupId + '\'' +
                ", sound='" + sound + '\'' +
                ", enName='" + enName + '\'' +
                ", status='" + status + '\'' +
                ", goalPriorities=" + goalPriorities +
                '}';
    }

    /**
     * Zero means the parceled form holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
