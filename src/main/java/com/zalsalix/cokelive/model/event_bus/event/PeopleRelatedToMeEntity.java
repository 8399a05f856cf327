/*
 * Payload of LiveEvents.observeRelatedPeople: follower and following counts fixed at construction,
 * so each post is a snapshot and a changed count needs a new post.
 */
package com.zalsalix.cokelive.model.event_bus.event;

public class PeopleRelatedToMeEntity {

    private int followerCount;
    private int followingCount;

    public PeopleRelatedToMeEntity(int followerCount, int followingCount) {
        this.followerCount = followerCount;
        this.followingCount = followingCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }
}
